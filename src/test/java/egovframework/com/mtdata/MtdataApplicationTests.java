/*
 * Starts the full application context and checks that it holds the program's services, schema
 * viewers, mappers and main controller under their bean names.
 */
package egovframework.com.mtdata;

import static org.junit.jupiter.api.Assertions.assertTrue;

import egovframework.com.mtdata.database.mapper.DatabaseMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest
class MtdataApplicationTests {

	@Autowired
	private ApplicationContext context;

	@Test
	void startsOnMariaDbWithTheProgramsBeans() {
		// Each name is reported as the assertion message, so a failure shows which bean is
		// missing.
		for (String name : new String[] { "DatabaseService", "CmmntyService", "viService", "mysqlSchemaViewer",
				"postgreSchemViewer", "DatabaseMapper", "CmmntyMapper", "mainController" }) {
			assertTrue(context.containsBean(name), name);
		}
		// The mapper must be found under its interface's own name.
		assertTrue(context.getBean("DatabaseMapper") instanceof DatabaseMapper);
	}

}
