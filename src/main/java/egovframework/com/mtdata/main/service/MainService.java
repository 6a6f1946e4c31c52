/*
 * Declares the MainService interface for the main package, with no methods declared.
 */
package egovframework.com.mtdata.main.service;

public interface MainService {
	
}
