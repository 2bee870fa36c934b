/*
 * Holds system configuration: the current system time, the boot-screen ad and its interval, update
 * information, and the host and port for statistics data. Only statisticsIP goes through
 * StringTool.getNoNullString. The numeric fields are primitives that read 0 when unset. The AdInfo
 * and UpdateInfo getters return the stored objects, which are null until set.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * 描述：系统服务配置信息
 */
public class SysInfo implements Serializable {

	private long nowTime;// 系统时间
	private int bootAdTime;// 启动页广告间隔时间
	private AdInfo bootAd;// 启动页广告配置
	private UpdateInfo updateInfo;// 版本检查更新
	private String statisticsIP;// 统计数据IP
	/**
	 * The port is a plain int with no range check here. A value of 0 is also what an unset port
	 * reads as.
	 */
	private int statisticsPort;// 统计数据端口

	public AdInfo getBootAd() {
		return bootAd;
	}

	public int getBootAdTime() {
		return bootAdTime;
	}

	public long getNowTime() {
		return nowTime;
	}

	public String getStatisticsIP() {
		return StringTool.getNoNullString(statisticsIP);
	}

	public int getStatisticsPort() {
		return statisticsPort;
	}

	public UpdateInfo getUpdateInfo() {
		return updateInfo;
	}

	public void setBootAd(AdInfo bootAd) {
		this.bootAd = bootAd;
	}

	public void setBootAdTime(int bootAdTime) {
		this.bootAdTime = bootAdTime;
	}

	public void setNowTime(long nowTime) {
		this.nowTime = nowTime;
	}

	public void setStatisticsIP(String statisticsIP) {
		this.statisticsIP = statisticsIP;
	}

	public void setStatisticsPort(int statisticsPort) {
		this.statisticsPort = statisticsPort;
	}

	public void setUpdateInfo(UpdateInfo updateInfo) {
		this.updateInfo = updateInfo;
	}

	@Override
	public String toString() {
		// Prints the fields in a different order from their declaration, with updateInfo last.
		return "SysInfo{" +
				"nowTime=" + nowTime +
				", bootAdTime=" + bootAdTime +
				", bootAd=" + bootAd +
				", statisticsIP='" + statisticsIP + '\'' +
				", statisticsPort=" + statisticsPort +
				", updateInfo=" + updateInfo +
				'}';
	}
}
