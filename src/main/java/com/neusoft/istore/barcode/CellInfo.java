/*
 * Plain mutable bean for one parsed product entry: every field is a String with a matching getter
 * and setter and no checks. Any field the parser leaves unset stays null, so readers must expect
 * nulls for the fields an entry's kind does not use.
 */
package com.neusoft.istore.barcode;

/**
 * One entry of the product XML: basicInfo fills the nine basic fields, detailInfo name and value,
 * imageInfo value only.
 */
public class CellInfo
{
	/**
	 * Fields brand through function follow the order of the first nine rows on the parameter tab
	 * (brand, model, price, market, colour, system, status, price range, function), as
	 * ProductScreenTest expects.
	 */
	private String brand;
	private String type;
	private String price;
	private String marketing;
	private String color;
	private String system;
	private String status;
	private String priceregion;
	private String function;
	/**
	 * name and value hold one detail row's label and text, and value alone holds an image entry's
	 * file name, such as p1.png in the parser test.
	 */
	private String name;
	private String value;

	public String getBrand()
	{
		return brand;
	}

	public void setBrand(String brand)
	{
		this.brand = brand;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getPrice()
	{
		return price;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public String getMarketing()
	{
		return marketing;
	}

	public void setMarketing(String marketing)
	{
		this.marketing = marketing;
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	public String getSystem()
	{
		return system;
	}

	public void setSystem(String system)
	{
		this.system = system;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getPriceregion()
	{
		return priceregion;
	}

	public void setPriceregion(String priceregion)
	{
		this.priceregion = priceregion;
	}

	public String getFunction()
	{
		return function;
	}

	public void setFunction(String function)
	{
		this.function = function;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
