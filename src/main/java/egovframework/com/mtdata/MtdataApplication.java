/*
 * Starts the Spring Boot application and registers each interface under this package that carries
 * the Mapper annotation as a MyBatis mapper. It also supplies the id generator that the community
 * service uses to number new communities.
 */
package egovframework.com.mtdata;

import javax.sql.DataSource;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.egovframe.rte.fdl.idgnr.impl.EgovTableIdGnrServiceImpl;
import org.egovframe.rte.psl.dataaccess.mapper.Mapper;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * 애플리케이션 시작 클래스; 메시지 소스는 messages.properties 로부터 구성됨
 */
@SpringBootApplication
@MapperScan(basePackages = "egovframework.com.mtdata", annotationClass = Mapper.class)
public class MtdataApplication {

	public static void main(String[] args) {
		SpringApplication.run(MtdataApplication.class, args);
	}

	// 커뮤니티ID 생성
	@Bean(name = "egovIdGnrService")
	public EgovIdGnrService egovIdGnrService(DataSource dataSource) {
		// The counter row keyed CMMNTY_ID in the ids table is committed on every call, so
		// numbering goes on after a restart. The 7-character prefix leaves 13 zero-padded digits,
		// so the first id handed out is CMMNTY_0000000000001.
		return new EgovTableIdGnrServiceImpl(dataSource, "CMMNTY_ID", "CMMNTY_");
	}

}
