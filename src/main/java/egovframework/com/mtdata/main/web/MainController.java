/*
 * REST controller mapped under /api that holds the DatabaseService bean but declares no handler
 * methods.
 */
package egovframework.com.mtdata.main.web;

import egovframework.com.mtdata.database.service.DatabaseService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class MainController {

	/**
	 * Looked up by the bean name DatabaseService, the same name the schema viewers use.
	 */
	@Resource(name = "DatabaseService")
	private DatabaseService dbService;
	
}
