/*
 * Carries the type values for three kinds of click data: appeal, task and service. Each is wrapped
 * in its own nested bean with a single type string. The outer getters return the nested beans as
 * stored, so an unset one is null, while each nested getType goes through
 * StringTool.getNoNullString. The three nested classes have the same shape but are separate types,
 * so one cannot be passed where another is expected.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * 描述：统计点击数据
 */
public class StatisticDataTypeInfo implements Serializable{

	/**
	 * This class never creates the three beans; they arrive only through the setters.
	 */
	private AppealBean appeal;
	private TaskBean task;
	private ServiceBean service;

	public AppealBean getAppeal() {
		return appeal;
	}

	public ServiceBean getService() {
		return service;
	}

	public TaskBean getTask() {
		return task;
	}

	public void setAppeal(AppealBean appeal) {
		this.appeal = appeal;
	}

	public void setService(ServiceBean service) {
		this.service = service;
	}

	public void setTask(TaskBean task) {
		this.task = task;
	}

	/**
	 * 描述：诉求
	 */
	public static class AppealBean implements Serializable {
		private String type;

		public String getType() {
			return StringTool.getNoNullString(type);
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public static class TaskBean implements Serializable {
		private String type;

		public String getType() {
			return StringTool.getNoNullString(type);
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public static class ServiceBean implements Serializable {
		private String type;

		public String getType() {
			return StringTool.getNoNullString(type);
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
