/*
 * Parses a small in-memory document through readXML and checks the entries that come back.
 */
package com.neusoft.istore.barcode;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;

public class AndroidSaxXmlTest
{
	@Test
	public void readXmlListsEntriesInClosingOrder() throws Exception
	{
		// weight has no field and is dropped, and A&amp;B decodes to A&B. Entries are listed as
		// each one closes, so the image entry sits between the two detail entries.
		String xml = "<item>\n <basicInfo>\n  <brand>A&amp;B</brand> <weight>9</weight> <function>F</function>\n </basicInfo>\n"
				+ " <detailInfo> <name>n1</name> <value>v1</value> </detailInfo>\n"
				+ " <imageInfo> <value>p1.png</value> </imageInfo>\n"
				+ " <detailInfo> <name>n2</name> <value>v2</value> </detailInfo>\n</item>";
		List<CellInfo> cells = AndroidSaxXml.readXML(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		assertEquals(4, cells.size());
		assertEquals("A&B", cells.get(0).getBrand());
		assertEquals("F", cells.get(0).getFunction());
		assertEquals("n1=v1", cells.get(1).getName() + "=" + cells.get(1).getValue());
		assertEquals("p1.png", cells.get(2).getValue());
		assertEquals("n2=v2", cells.get(3).getName() + "=" + cells.get(3).getValue());
		// cellDetailNum is static and reflects the last parse: two detail entries, with the image
		// entry not counted.
		assertEquals(2, SaxXmlContentHandler.cellDetailNum);
	}
}
