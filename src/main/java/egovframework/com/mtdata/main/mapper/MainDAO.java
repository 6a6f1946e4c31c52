/*
 * Declares the MainDAO class in the main mapper package; it has no members.
 */
package egovframework.com.mtdata.main.mapper;

public class MainDAO {

}
