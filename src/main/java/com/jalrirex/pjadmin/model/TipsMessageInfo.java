/*
 * Holds one pending reminder message as a Serializable value: ids, a type, a title, content and
 * two int counters. Unlike the other model classes, its getters return the fields as stored
 * without StringTool, so unset strings come back null and unset ints come back 0.
 */
package com.jalrirex.pjadmin.model;

import java.io.Serializable;

/**
 * @description: 当前待办提醒信息
 */
public class TipsMessageInfo implements Serializable
{
	private String type ;
	private String id ;
	private String baseId ;
	private String alertId ;
	private int process ;
	private String content ;
	private String title ;
	private int times ;

	public String getAlertId()
	{
		return alertId;
	}

	public String getBaseId()
	{
		return baseId;
	}

	public String getContent()
	{
		return content;
	}

	public String getId()
	{
		return id;
	}

	public int getProcess()
	{
		return process;
	}

	public int getTimes()
	{
		return times;
	}

	public String getTitle()
	{
		return title;
	}

	public String getType()
	{
		return type;
	}

	public void setAlertId(String alertId)
	{
		this.alertId = alertId;
	}

	public void setBaseId(String baseId)
	{
		this.baseId = baseId;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setProcess(int process)
	{
		this.process = process;
	}

	public void setTimes(int times)
	{
		this.times = times;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Lists every field in declaration order, quoting the strings and leaving process and times
	 * unquoted.
	 */
	@Override
	public String toString()
	{
		return "TipsMessageInfo{" +
				"type='" + type + '\'' +
				", id='" + id + '\'' +
				", baseId='" + baseId + '\'' +
				", alertId='" + alertId + '\'' +
				", process=" + process +
				", content='" + content + '\'' +
				", title='" + title + '\'' +
				", times=" + times +
				'}';
	}
}
