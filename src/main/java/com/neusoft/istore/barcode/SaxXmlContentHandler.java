/*
 * Turns item XML into a flat CellInfo list. A basicInfo block fills named fields from its child
 * tags, each detailInfo block gives a name and value, and each imageInfo block gives a value.
 * Flags record which block is open and tagName records the current child, and each entry is
 * appended when its block closes. The static cellDetailNum counts detail blocks and is reset in
 * startDocument; AndroidSaxXml uses it to split the list.
 */
package com.neusoft.istore.barcode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxXmlContentHandler extends DefaultHandler
{
	private String tagName; // 当前节点标签名称
	private StringBuilder text = new StringBuilder(); // 当前节点已读到的文本
	private List<CellInfo> cells; // 参数列表
	private boolean inBasicInfo;
	private CellInfo cellBasic; // 参数实体对象
	private boolean inDetailInfo;
	private CellInfo cellDetail; // 参数实体对象
	private boolean inImgInfo;
	private CellInfo cellImg; // 参数实体对象
	/**
	 * Static, so all parses share it; it holds the count from the last parsed document.
	 */
	public static int cellDetailNum;

	public List<CellInfo> getCells()
	{
		return cells;
	}

	// 这是事件程序的开始方法 它会在整个xml 扫描时被调用至多一次
	@Override
	public void startDocument() throws SAXException
	{

		cells = new ArrayList<CellInfo>();
		cellDetailNum = 0;
	}

	// 表示针对当前标签内的字符内容进行解析
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException
	{
		if (tagName != null)
		{
			// 一个节点的文本可能分几次送来，这里拼接后再保存
			String data = text.append(ch, start, length).toString();
			if (inBasicInfo)
			{
				if (tagName.equals("brand"))
					cellBasic.setBrand(data);
				else if (tagName.equals("type"))
					cellBasic.setType(data);
				else if (tagName.equals("price"))
					cellBasic.setPrice(data);
				else if (tagName.equals("marketing"))
					cellBasic.setMarketing(data);
				else if (tagName.equals("color"))
					cellBasic.setColor(data);
				else if (tagName.equals("system"))
					cellBasic.setSystem(data);
				else if (tagName.equals("status"))
					cellBasic.setStatus(data);
				else if (tagName.equals("priceregion"))
					cellBasic.setPriceregion(data);
				else if (tagName.equals("function"))
					cellBasic.setFunction(data);
			}
			else if(inDetailInfo)
			{
				if(tagName.equals("name"))
					cellDetail.setName(data);
				else if(tagName.equals("value"))
					cellDetail.setValue(data);
				
			}
			else if(inImgInfo)
			{
				if(tagName.equals("value"))
					cellImg.setValue(data);
			}
		}
	}

	// 每当扫描到一个节点的开始的时候都会触发该方法
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException
	{
		// Matching uses localName, which needs the namespace-aware parser that readXML sets up.
		if (localName.equals("basicInfo"))
		{
			inBasicInfo = true;
			cellBasic = new CellInfo(); // 创建参数实体对象
		}
		else if(localName.equals("detailInfo"))
		{
			inDetailInfo = true;
			cellDetail = new CellInfo();
		}
		else if(localName.equals("imageInfo"))
		{
			inImgInfo = true;
			cellImg = new CellInfo();
		}
		tagName = localName;// 将正在解析的节点名称赋给tagName
		// Clearing the buffer stops text from the previous element from prefixing this one.
		text.setLength(0);
	}

	// 每当扫描一个结束标记的时候 都会触发该方法
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		if (localName.equals("basicInfo"))
		{
			inBasicInfo = false;
			// Entries are added when their block closes, so the list follows document order.
			cells.add(cellBasic); // 将节点添加至参数集合列表
		}
		else if(localName.equals("detailInfo"))
		{
			inDetailInfo = false;
			cells.add(cellDetail);
			cellDetailNum++;
		}
		else if (localName.equals("imageInfo"))
		{
			inImgInfo = false;
			cells.add(cellImg);
		}
		
		// Without this, the whitespace after a closing tag such as brand would be appended to the
		// buffer and stored back into brand.
		tagName = null;// 当前标记已经解析结束 这样就减少了出现不必要的空格情况
	}
}
