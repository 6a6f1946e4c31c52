/*
 * Declares a plain InstitutionServiceImpl class that has no fields or methods.
 */
package egovframework.com.mtdata.institution.service.impl;

public class InstitutionServiceImpl {

}
