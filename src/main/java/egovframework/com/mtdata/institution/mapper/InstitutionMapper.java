/*
 * Declares the InstitutionMapper interface, which declares no query methods at all.
 */
package egovframework.com.mtdata.institution.mapper;

public interface InstitutionMapper {
	
}
