/*
 * Describes one header entry for a bar chart: an identifier, a display name, a count kept as text,
 * and a hex color. getColor decodes the color by the same 6- or 8-character rules as the status
 * beans, but starts from its own default of 255,86,98,120. getColorStr returns the raw string
 * through StringTool.getNoNullString.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * Description:柱状图表头
 */
public class StatisticDataHeaderInfo implements Serializable{
	private String type;// 头部标识
	private String name;// 显示名称
	/**
	 * The count is stored as text, so any numeric use needs parsing by the caller.
	 */
	private String number;// 统计数
	private String color;// 统计颜色值

	public String getColorStr() {
		return StringTool.getNoNullString(color);
	}

	/**
	 * Returns a new [alpha, red, green, blue] array on each call. For example, "336699" yields
	 * [255,51,102,153]. A length other than 6 or 8, or a non-hex digit, leaves the default, and
	 * parse errors are printed rather than thrown.
	 */
	public int[] getColor(){
		int[] chartColor = new int[]{
				255,86,98,120
		};
		if (ObjTool.isNotNull(color)) {
			try {
				if (color.length() == 6) {
					int red = Integer.parseInt(color.substring(0,2),16);
					int green = Integer.parseInt(color.substring(2,4),16);
					int blue = Integer.parseInt(color.substring(4,6),16);
					chartColor[1] = red;
					chartColor[2] = green;
					chartColor[3] = blue;
				} else if (color.length() == 8) {
					// Eight characters are read as AARRGGBB, so the first pair replaces the
					// default alpha of 255.
					int alpha = Integer.parseInt(color.substring(0,2),16);
					int red = Integer.parseInt(color.substring(2,4),16);
					int green = Integer.parseInt(color.substring(4,6),16);
					int blue = Integer.parseInt(color.substring(6,8),16);
					chartColor[0] = alpha;
					chartColor[1] = red;
					chartColor[2] = green;
					chartColor[3] = blue;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return chartColor;
	}

	public String getName() {
		return StringTool.getNoNullString(name);
	}

	public String getNumber() {
		return StringTool.getNoNullString(number);
	}

	public String getType() {
		return StringTool.getNoNullString(type);
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "StatisticDataHeaderInfo{" +
				"type='" + type + '\'' +
				", name='" + name + '\'' +
				", number='" + number + '\'' +
				", color='" + color + '\'' +
				'}';
	}
}
