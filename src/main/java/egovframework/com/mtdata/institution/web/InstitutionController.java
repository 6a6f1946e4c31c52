/*
 * Declares the InstitutionController class in the web package, with no members.
 */
package egovframework.com.mtdata.institution.web;

public class InstitutionController {
	
}
