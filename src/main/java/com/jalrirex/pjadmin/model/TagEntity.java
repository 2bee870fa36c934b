/*
 * An option tag with a key, title, id and name, plus two separate lists of TagBean held in data
 * and sub_data. Most string getters go through StringTool.getNoNullString, but getId returns id as
 * stored, so it can be null. Both list getters return the stored references.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：选项标签
 */
public class TagEntity  implements Serializable{
	private String key;
	private String title;
	private String id;

	public List<TagBean> getData() {
		return data;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return StringTool.getNoNullString(key);
	}

	public String getName() {
		return StringTool.getNoNullString(name);
	}

	public List<TagBean> getSub_data() {
		return sub_data;
	}

	public String getTitle() {
		return StringTool.getNoNullString(title);
	}

	public void setData(List<TagBean> data) {
		this.data = data;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSub_data(List<TagBean> sub_data) {
		this.sub_data = sub_data;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// id is printed without quotes, unlike the other strings.
		return "TagEntity{" +
				"key='" + key + '\'' +
				", title='" + title + '\'' +
				", id=" + id +
				", name='" + name + '\'' +
				", data=" + data +
				", sub_data=" + sub_data +
				'}';
	}

	private String name;

	/**
	 * data and sub_data are independent lists; setting one does not affect the other.
	 */
	private List<TagBean> data;
	private List<TagBean> sub_data;
}
