/*
 * Exercises the community service against its database inside a transaction that Spring rolls back
 * after each test: creation with generated ids, reading one row, updating, deleting, and keyword
 * search with paging and a total count. The helpers build a minimal active community and read one
 * back by id. The id generator commits its counter on its own connection, so numbers taken inside
 * a rolled-back test stay used. The restart case relies on this.
 */
package egovframework.com.mtdata.cmmnty.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import egovframework.com.mtdata.MtdataApplication;
import egovframework.com.mtdata.cmmn.vo.BasicVO;
import egovframework.com.mtdata.cmmnty.vo.CmmntyVO;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CmmntyServiceTest {

	@Resource(name = "CmmntyService")
	private CmmntyService cmmntyService;

	/**
	 * Only the name, the active flag and the registrant are set; the service assigns the id.
	 */
	private CmmntyVO community(String cmmntyNm) {
		CmmntyVO vo = new CmmntyVO();
		vo.setCmmntyNm(cmmntyNm);
		vo.setUseYn("Y");
		vo.setFrsRegId("admin");
		return vo;
	}

	/**
	 * Looks up by id alone; a missing row comes back as an exception, not null, as the delete case
	 * shows.
	 */
	private CmmntyVO read(String cmmntyId) throws Exception {
		CmmntyVO key = new CmmntyVO();
		key.setCmmntyId(cmmntyId);
		return cmmntyService.selectCmmnty(key);
	}

	@Test
	void createGivesEveryCommunityItsOwnIdAlsoAfterARestart() throws Exception {
		CmmntyVO first = community("첫째");
		// A caller-supplied id, which the insert must replace with a generated one.
		first.setCmmntyId("GIVEN");
		assertEquals(1, cmmntyService.insertCmmnty(first));
		CmmntyVO second = community("둘째");
		assertEquals(1, cmmntyService.insertCmmnty(second));
		assertNotEquals("GIVEN", first.getCmmntyId());
		assertNotEquals(first.getCmmntyId(), second.getCmmntyId());
		assertEquals("첫째", read(first.getCmmntyId()).getCmmntyNm());

		// A second context without a web server builds a new id generator. Because the third id
		// differs from both earlier ones, numbering carries on from the stored counter instead of
		// starting again.
		try (ConfigurableApplicationContext restarted = new SpringApplicationBuilder(MtdataApplication.class)
				.web(WebApplicationType.NONE).run()) {
			CmmntyService service = restarted.getBean("CmmntyService", CmmntyService.class);
			CmmntyVO third = community("셋째");
			service.insertCmmnty(third);
			// This context's writes are outside the test's rollback, so the row is removed
			// explicitly.
			service.deleteCmmnty(third);
			assertFalse(Set.of(first.getCmmntyId(), second.getCmmntyId()).contains(third.getCmmntyId()));
		}
	}

	@Test
	void readsUpdatesAndDeletesOneCommunity() throws Exception {
		CmmntyVO vo = community("커뮤니티");
		cmmntyService.insertCmmnty(vo);
		vo.setCmmntyNm("새 이름");
		vo.setCmmntyIntrcn("소개");
		vo.setLastMdfrId("editor");
		cmmntyService.updateCmmnty(vo);

		CmmntyVO saved = read(vo.getCmmntyId());
		assertEquals("새 이름", saved.getCmmntyNm());
		assertEquals("소개", saved.getCmmntyIntrcn());
		// The registrant from creation survives an update that sets only the modifier.
		assertEquals("admin", saved.getFrsRegId());
		assertEquals("editor", saved.getLastMdfrId());

		cmmntyService.deleteCmmnty(vo);
		Exception e = assertThrows(Exception.class, () -> read(vo.getCmmntyId()));
		// The message is the message-source text that the service raises for a missing row.
		assertEquals("데이터가 없습니다.", e.getMessage());
	}

	@Test
	void listsOnePageOfTheCommunitiesThatMatchTheKeyword() throws Exception {
		// An 8-character random keyword matches only the rows inserted here, whatever else the
		// table holds.
		String keyword = UUID.randomUUID().toString().substring(0, 8);
		for (int i = 1; i <= 3; i++) {
			cmmntyService.insertCmmnty(community(keyword + " " + i));
		}
		cmmntyService.insertCmmnty(community("다른 커뮤니티"));

		BasicVO search = new BasicVO();
		search.setSearchKeyword(keyword);
		search.setRecordCountPerPage(2);
		List<CmmntyVO> firstPage = cmmntyService.selectCmmntyList(search);
		// With 2 rows per page, firstIndex 2 skips the first two matches, so the second page holds
		// the 1 remaining of 3.
		search.setFirstIndex(2);
		List<CmmntyVO> secondPage = cmmntyService.selectCmmntyList(search);

		assertEquals(2, firstPage.size());
		assertEquals(1, secondPage.size());
		// Page order is not asserted, so the names of both pages are compared as a set.
		Set<String> names = firstPage.stream().map(CmmntyVO::getCmmntyNm).collect(Collectors.toSet());
		names.add(secondPage.get(0).getCmmntyNm());
		assertEquals(Set.of(keyword + " 1", keyword + " 2", keyword + " 3"), names);
		// The count ignores paging: it is 3 even though the search still has page size 2 and
		// offset 2.
		assertEquals(3, cmmntyService.selectCmmntyListTotCnt(search));
		// A fresh BasicVO's empty keyword counts every row, at least the 4 inserted here.
		assertTrue(cmmntyService.selectCmmntyListTotCnt(new BasicVO()) >= 4);
	}

}
