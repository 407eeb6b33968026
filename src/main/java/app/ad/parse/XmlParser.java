package app.ad.parse;

import android.content.Context;
import android.util.Log;

import ad.core.AdLog;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 모든 XML 형식의 Parser로 반드시 XmlParser가 상속해야 한다.
 */
public abstract class XmlParser extends ResponseParser {

	public static final String CDATA_FORMAT = "![CDATA[%s]]";

	public boolean wrapInCdata = false;

    @Override
    public abstract boolean parse(Context context, InputStream is) throws Exception;

    @Override
    public abstract Object getResult();

	/**
	 * xml을 파싱한다.
	 * 
	 * @param is inputStream
	 * @param handler xmlHandler
	 * @return boolean
	 */
	public boolean parseXml(InputStream is, DefaultHandler handler) {
		// Any failure, including malformed XML or an exception thrown by the handler, is logged
		// and returns false. By then the handler may already have received partial events.
		SAXParserFactory factory = null;
		SAXParser saxParser = null;
		boolean result = false;

		try {
		    factory = SAXParserFactory.newInstance();
		    saxParser = factory.newSAXParser();
		    // The body is decoded to a string first so it can be logged. The parser then reads
		    // characters, so the encoding named in the XML declaration is not applied.
		    String strXml = readStream(is);
		    AdLog.debug("xml : " + strXml);
			StringReader reader = new StringReader(strXml);
			InputSource inputSource = new InputSource(reader);
			saxParser.parse(inputSource, handler);
			result = true;
		} catch (Exception e) {
			AdLog.error("ParserNTCommonXml create: " + Log.getStackTraceString(e));
		}
		return result;
	}

	/**
	 * characters() 에서 들어오는 char [] 데이터를 String 으로 리턴한다.
	 * 
	 * @param ch the chars
	 * @param start the start offset
	 * @param length the length
	 * @return String 
	 */
	public String toStringFromChars(char ch[], int start, int length) {
		// SAX may deliver one text node in several characters() calls, so callers must join the
		// pieces.
		return new String(ch, start, length);
	}

}
