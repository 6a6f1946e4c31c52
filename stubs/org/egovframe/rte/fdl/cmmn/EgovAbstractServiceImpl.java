/*
 * Stand-in for eGovFrame's runtime (org.egovframe.rte), which no registry here serves.
 * Base class of the service implementations: turns a message key into an exception.
 */
package org.egovframe.rte.fdl.cmmn;

import java.util.Locale;

import javax.annotation.Resource;

import org.springframework.context.MessageSource;

public abstract class EgovAbstractServiceImpl {

	@Resource(name = "messageSource")
	private MessageSource messageSource;

	/**
	 * Returns, for the caller to throw, an exception whose message is the key's text from the message source.
	 */
	protected Exception processException(String msgKey) {
		return new Exception(messageSource.getMessage(msgKey, null, Locale.getDefault()));
	}

}
