/*
 * Holds the detail of one appeal record: identifiers, the receiving department and person, the
 * submitter, title and content, a nested status and three long timestamps. String getters pass
 * each field through StringTool.getNoNullString. The setters and toString use the raw stored
 * values, so toString prints null for any unset field. The nested StatusBean turns a hex color
 * string into an alpha-red-green-blue int array for display, and falls back to a fixed default.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * 描述：网民诉求
 * 详细信息
 */
public class StatisticAppealDetailInfo implements Serializable {

	private String appealId;// 诉求ID
	private String appealFlowId;// 流转ID
	private String type;// 类型
	private String category;// 诉求类型
	private String source;// 信息来源
	private String toDeptName;// 接待部门
	private String toUserName;// 接待人员
	private String gender;
	private String avatar;
	/**
	 * May be null. getStatus returns it as stored, so callers must check it before calling
	 * getColor or getName on it.
	 */
	private StatusBean status;
	private String sn;// 诉求编号
	private String title;
	private String content;
	private String appealPerson;
	private String appealMobile;
	/**
	 * The timestamps are primitive longs, so an unset one reads as 0 rather than null. This class
	 * does not fix their unit.
	 */
	private long startTime;// 起始时间
	private long endTime;// 截止时间
	private long registerTime;// 登记时间

	public String getAppealFlowId() {
		return StringTool.getNoNullString(appealFlowId);
	}

	public String getAppealId() {
		return StringTool.getNoNullString(appealId);
	}

	public String getAppealMobile() {
		return StringTool.getNoNullString(appealMobile);
	}

	public String getAppealPerson() {
		return StringTool.getNoNullString(appealPerson);
	}

	public String getAvatar() {
		return StringTool.getNoNullString(avatar);
	}

	public String getCategory() {
		return StringTool.getNoNullString(category);
	}

	public String getContent() {
		return StringTool.getNoNullString(content);
	}

	public long getEndTime() {
		return endTime;
	}

	public String getGender() {
		return StringTool.getNoNullString(gender);
	}

	public long getRegisterTime() {
		return registerTime;
	}

	public String getSn() {
		return StringTool.getNoNullString(sn);
	}

	public String getSource() {
		return StringTool.getNoNullString(source);
	}

	public long getStartTime() {
		return startTime;
	}

	public StatusBean getStatus() {
		return status;
	}

	public String getTitle() {
		return StringTool.getNoNullString(title);
	}

	public String getToDeptName() {
		return StringTool.getNoNullString(toDeptName);
	}

	public String getToUserName() {
		return StringTool.getNoNullString(toUserName);
	}

	public String getType() {
		return StringTool.getNoNullString(type);
	}

	public void setAppealFlowId(String appealFlowId) {
		this.appealFlowId = appealFlowId;
	}

	public void setAppealId(String appealId) {
		this.appealId = appealId;
	}

	public void setAppealMobile(String appealMobile) {
		this.appealMobile = appealMobile;
	}

	public void setAppealPerson(String appealPerson) {
		this.appealPerson = appealPerson;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setRegisterTime(long registerTime) {
		this.registerTime = registerTime;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setStatus(StatusBean status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToDeptName(String toDeptName) {
		this.toDeptName = toDeptName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "StatisticAppealDetailInfo{" + "appealId='" + appealId + '\''
				+ ", appealFlowId='" + appealFlowId + '\'' + ", type='" + type
				+ '\'' + ", category='" + category + '\'' + ", source='"
				+ source + '\'' + ", toDeptName='" + toDeptName + '\''
				+ ", toUserName='" + toUserName + '\'' + ", gender='" + gender
				+ '\'' + ", avatar='" + avatar + '\'' + ", status=" + status
				+ ", sn='" + sn + '\'' + ", title='" + title + '\''
				+ ", content='" + content + '\'' + ", appealPerson='"
				+ appealPerson + '\'' + ", appealMobile='" + appealMobile
				+ '\'' + ", startTime=" + startTime + ", endTime=" + endTime
				+ ", registerTime=" + registerTime + '}';
	}

	/**
	 * Holds a status label plus a color string. Only getColor reads the color, and there is no
	 * getter for the raw string.
	 */
	public static class StatusBean implements Serializable {
		private String name;
		private String color;

		/**
		 * Builds a new array on each call as [alpha, red, green, blue], starting from the default
		 * 255,246,155,72. A 6-character color fills red, green and blue from hex pairs and keeps
		 * alpha at 255. An 8-character color is read as AARRGGBB. Example: "FF8800" gives
		 * [255,255,136,0], and "80FF8800" gives [128,255,136,0]. Any other length, such as the 7
		 * characters of "#FF8800", returns the default unchanged.
		 */
		public int[] getColor() {
			int[] chartColor = new int[] { 255, 246, 155, 72 };
			if (ObjTool.isNotNull(color)) {
				try {
					if (color.length() == 6) {
						int red = Integer.parseInt(color.substring(0, 2), 16);
						int green = Integer.parseInt(color.substring(2, 4), 16);
						int blue = Integer.parseInt(color.substring(4, 6), 16);
						// All three pairs are parsed before any slot is written. A bad hex digit
						// therefore throws before the array changes, and the default stays whole.
						chartColor[1] = red;
						chartColor[2] = green;
						chartColor[3] = blue;
					} else if (color.length() == 8) {
						int alpha = Integer.parseInt(color.substring(0, 2), 16);
						int red = Integer.parseInt(color.substring(2, 4), 16);
						int green = Integer.parseInt(color.substring(4, 6), 16);
						int blue = Integer.parseInt(color.substring(6, 8), 16);
						chartColor[0] = alpha;
						chartColor[1] = red;
						chartColor[2] = green;
						chartColor[3] = blue;
					}
				} catch (Exception e) {
					// A NumberFormatException from a non-hex pair is only printed here, and the
					// method still returns the array. The parse failure does not reach the caller.
					e.printStackTrace();
				}
			}

			return chartColor;
		}

		public String getName() {
			return StringTool.getNoNullString(name);
		}

		public void setColor(String color) {
			this.color = color;
		}


		public void setName(String name) {
			this.name = name;
		}
	}

}
