/*
 * Holds one row of a task list as a Serializable value object. String getters pass their fields
 * through StringTool.getNoNullString, while type, opendate and closedate come back as stored.
 * toString reads the fields directly rather than through the getters, so it shows exactly what was
 * stored, including null.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * @description: 任务列表返回对象
 */
public class TaskListBean implements Serializable
{
	private String id;
	private String name;
	private String status;
	/**
	 * A numeric type code; its display text lives separately in type_name.
	 */
	private int type;
	private String content;
	/**
	 * Open and close times are kept as longs, returned unchanged by their getters and 0 when never
	 * set.
	 */
	private long opendate;
	private long closedate;
	private String user_id;
	private String next_man;
	private String status_name;
	private String type_name;
	private String base_task_id ;
	private String create_man ;

	public String getBase_task_id()
	{
		return StringTool.getNoNullString(base_task_id);
	}

	public long getClosedate()
	{
		return closedate;
	}

	public String getContent()
	{
		return StringTool.getNoNullString(content);
	}

	public String getCreate_man()
	{
		return StringTool.getNoNullString(create_man);
	}

	public String getId()
	{
		return StringTool.getNoNullString(id);
	}

	public String getName()
	{
		return StringTool.getNoNullString(name);
	}

	public String getNext_man()
	{
		return StringTool.getNoNullString(next_man);
	}

	public long getOpendate()
	{
		return opendate;
	}

	public String getStatus()
	{
		return StringTool.getNoNullString(status);
	}

	public String getStatus_name()
	{
		return StringTool.getNoNullString(status_name);
	}

	/**
	 * Returned as stored, 0 when never set, with no conversion.
	 */
	public int getType()
	{
		return type;
	}

	public String getType_name()
	{
		return StringTool.getNoNullString(type_name);
	}

	public String getUser_id()
	{
		return StringTool.getNoNullString(user_id);
	}

	public void setBase_task_id(String base_task_id)
	{
		this.base_task_id = base_task_id;
	}

	public void setClosedate(long closedate)
	{
		this.closedate = closedate;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setCreate_man(String create_man)
	{
		this.create_man = create_man;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNext_man(String next_man)
	{
		this.next_man = next_man;
	}

	public void setOpendate(long opendate)
	{
		this.opendate = opendate;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setStatus_name(String status_name)
	{
		this.status_name = status_name;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setType_name(String type_name)
	{
		this.type_name = type_name;
	}

	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}

	/**
	 * Prints the raw fields, not the getter results, so an unset string shows as null. The numbers
	 * type, opendate and closedate appear unquoted and the strings appear in single quotes.
	 */
	@Override
	public String toString()
	{
		return "TaskListBean{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", status='" + status + '\'' +
				", type=" + type +
				", content='" + content + '\'' +
				", opendate=" + opendate +
				", closedate=" + closedate +
				", user_id='" + user_id + '\'' +
				", next_man='" + next_man + '\'' +
				", status_name='" + status_name + '\'' +
				", type_name='" + type_name + '\'' +
				", base_task_id='" + base_task_id + '\'' +
				", create_man='" + create_man + '\'' +
				'}';
	}
}
