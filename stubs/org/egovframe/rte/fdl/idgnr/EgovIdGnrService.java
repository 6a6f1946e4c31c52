/*
 * Stand-in for eGovFrame's runtime (org.egovframe.rte), which no registry here serves.
 * Hands out unique string ids.
 */
package org.egovframe.rte.fdl.idgnr;

public interface EgovIdGnrService {

	String getNextStringId() throws Exception;

}
