/*
 * Holds a start and end time as longs plus a times text, as a Serializable value. Only getTimes
 * goes through StringTool.getNoNullString.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * @description: 时间区间对象
 */
public class TimeRangeInfo implements Serializable
{
	private long startTime;
	private long endTime;
	private String times;

	public long getEndTime()
	{
		return endTime;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public String getTimes()
	{
		return StringTool.getNoNullString(times);
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setTimes(String times)
	{
		this.times = times;
	}

	/**
	 * Prints times from the field itself, so an unset value appears as null.
	 */
	@Override
	public String toString()
	{
		return "TimeRangeInfo{" +
				"startTime=" + startTime +
				", endTime=" + endTime +
				", times='" + times + '\'' +
				'}';
	}
}
