/*
 * Checks JsonVimeoParserClassroshanapps: prepare takes a parsed JSON object, and getInstance
 * throws IllegalAccessError until a prepare succeeds. The parser's state is static, so the two
 * tests share it.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.taskroshanapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.HashMap;
import java.util.List;

/** Runs on the plain JVM, in name order, so that the first test sees the parser unprepared. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JsonVimeoParserClassroshanappsTest {

	/**
	 * org.json accepts the unquoted keys and single quotes. There are two progressive entries and
	 * an sd entry under h264, but no mobile entry.
	 */
	private static final String GOOD = "{request:{files:{"
			+ "progressive:[{url:'https://v/360.mp4',width:640,height:360},{url:'https://v/720.mp4',width:1280,height:720}],"
			+ "h264:{sd:{url:'https://v/sd.mp4',width:640,height:360}}}}}";

	private static void assertUnprepared() {
		try {
			JsonVimeoParserClassroshanapps.getInstance();
			fail();
		} catch (IllegalAccessError expected) {
		}
	}

	@Test
	public void a_getInstanceGivesOnlyTheLatestGoodPrepare() throws Exception {
		assertUnprepared();
		// An object with no request counts as a failed prepare.
		JsonVimeoParserClassroshanapps.prepare(new JSONObject("{files:{}}"));
		assertUnprepared();

		JsonVimeoParserClassroshanapps.prepare(new JSONObject(GOOD));
		JsonVimeoParserClassroshanapps.getInstance();
		// A failed prepare after a good one drops the earlier instance.
		JsonVimeoParserClassroshanapps.prepare(new JSONObject("{}"));
		assertUnprepared();
	}

	@Test
	public void b_gettersReadTheEntriesOrGiveNull() throws Exception {
		JsonVimeoParserClassroshanapps.prepare(new JSONObject(GOOD));
		JsonVimeoParserClassroshanapps parser = JsonVimeoParserClassroshanapps.getInstance();
		List<HashMap<String, String>> all = parser.getAllVideo();
		assertEquals(2, all.size());
		assertEquals("https://v/720.mp4", all.get(1).get("url"));
		// Numeric width and height come back as strings.
		assertEquals("1280", all.get(1).get("width"));
		assertEquals("720", all.get(1).get("height"));

		HashMap<String, String> sd = parser.getVideoSd();
		assertEquals("https://v/sd.mp4", sd.get("url"));
		assertEquals("640", sd.get("width"));
		assertEquals("360", sd.get("height"));
		// A missing entry gives null, not an empty map.
		assertNull(parser.getVideoMobile());

		// A request with no files still prepares, and then each getter returns null instead of
		// throwing.
		JsonVimeoParserClassroshanapps.prepare(new JSONObject("{request:{}}"));
		parser = JsonVimeoParserClassroshanapps.getInstance();
		assertNull(parser.getAllVideo());
		assertNull(parser.getVideoSd());
	}
}
