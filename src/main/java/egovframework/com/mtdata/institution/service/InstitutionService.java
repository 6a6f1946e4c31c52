/*
 * Declares the InstitutionService interface, with no operations declared on it whatsoever.
 */
package egovframework.com.mtdata.institution.service;

public interface InstitutionService {
}
