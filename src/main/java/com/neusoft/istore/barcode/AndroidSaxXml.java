/*
 * Downloads an item's XML file, parses it with SaxXmlContentHandler into one flat CellInfo list
 * and splits that list into parameter rows and image paths. The constructor fetches at once, so
 * CellPresentActivity.urlXml must already hold the scanned code. The split depends on the list
 * layout: cell 0 is basicInfo, the next cellDetailNum cells are detailInfo entries and the rest
 * are imageInfo entries. That holds when the document lists the blocks in that order.
 * cellDetailNum is static and is reset by every parse, so both package methods read the count left
 * by the most recent parse.
 */
package com.neusoft.istore.barcode;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class AndroidSaxXml
{
	private List<Map<String, Object>> data;
	private static final String TAG = "AndroidSaxXml";
	List<CellInfo> cells;
	private List<String> imgs;

	// 商品服务器地址取自系统属性 istore.server
	private  String urlPrefix = System.getProperty("istore.server", "http://203.0.113.10/istore/") + "statics/mobile/item/";

	public static List<CellInfo> readXML(InputStream inputStream)
			throws Exception, SAXException
	{
		// 得到SAX解析工厂
		SAXParserFactory saxParseFac = SAXParserFactory.newInstance();
		// The handler matches elements by localName, which a SAX parser fills in only when it is
		// namespace aware.
		saxParseFac.setNamespaceAware(true);
		// 禁止解析外部实体
		saxParseFac.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxParseFac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// 得到SAX解析器
		SAXParser saxParser = saxParseFac.newSAXParser();
		// 得到解析器的事件处理程序实例
		SaxXmlContentHandler handler = new SaxXmlContentHandler();
		// 解析inputSource 并使用handler 进行处理
		try
		{
			saxParser.parse(inputStream, handler);
		} finally
		{
			// The stream is closed even when parsing throws, and the exception still reaches the
			// caller.
			inputStream.close();
		}
		return handler.getCells();
	}

	/**
	 * Constructing this object downloads and parses straight away. On any failure the error is
	 * logged and cells is left empty.
	 */
	public AndroidSaxXml()
	{
		parseData();
	}

	public void parseData()
	{
		InputStream is;
		try
		{
			// The URL is the prefix plus the scanned code plus ".xml"; for example, the code "abc"
			// requests prefix + "abc.xml".
			URL url = new URL(urlPrefix + CellPresentActivity.urlXml + ".xml");
			is = url.openStream();

			cells = readXML(is);
		} catch (Exception e)
		{
			Log.e(TAG, e.toString());
			Log.e(TAG, "ERROR");
			// An empty list makes packageParam and packageImg both return empty lists instead of
			// failing.
			cells = new ArrayList<CellInfo>();
		}
	}

	/**
	 * 解析得到basicInfo 列表传出
	 */
	public List<Map<String, Object>> packageParam()
	{
		data = new ArrayList<Map<String, Object>>();
		// 没有取到商品信息时不列参数
		if (cells.isEmpty())
		{
			return data;
		}
		// Nine fixed rows come from cell 0, the basicInfo entry, in the order in which the screen
		// shows them.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("title", "品牌");
		map.put("content", cells.get(0).getBrand());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "型号");
		map.put("content", cells.get(0).getType());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "价格");
		map.put("content", cells.get(0).getPrice());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "市场");
		map.put("content", cells.get(0).getMarketing());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "颜色");
		map.put("content", cells.get(0).getColor());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "操作系统");
		map.put("content", cells.get(0).getSystem());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "状态");
		map.put("content", cells.get(0).getStatus());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "价格区间");
		map.put("content", cells.get(0).getPriceregion());
		data.add(map);
		map = new HashMap<String, Object>();
		map.put("title", "功能");
		map.put("content", cells.get(0).getFunction());
		data.add(map);
		// Detail entries sit at indexes 1 to cellDetailNum; with cellDetailNum = 3 the loop reads
		// cells 1, 2 and 3.
		for (int i=1; i<SaxXmlContentHandler.cellDetailNum+1; i++)
		{
			map = new HashMap<String, Object>();
			map.put("title", cells.get(i).getName());
			map.put("content", cells.get(i).getValue());
			data.add(map);
		}
		return data;
	}

	public List<String> packageImg()
	{
		imgs = new ArrayList<String>();
		// Images follow the details; with 3 details and 6 cells, the loop reads indexes 4 and 5.
		for (int i=SaxXmlContentHandler.cellDetailNum+1; i<cells.size(); i++)
		{
			imgs.add(cells.get(i).getValue());
		}
		return imgs;
	}

}
