/*
 * A tag node that can nest. It holds an id, a name, a department id, child TagBean nodes in
 * sub_data, a key, a title and a checked flag. String getters go through
 * StringTool.getNoNullString. getSub_data returns the stored list, which is null until set.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：标签bean
 */
public class TagBean  implements Serializable{

	/**
	 * These five fields are package-private, so code in the same package can read or write them
	 * without the getters.
	 */
	String id;
	String name;
	String department_id;
	List<TagBean> sub_data;

	/**
	 * Starts false on each new instance. setChecked is the only public way to change it.
	 */
	boolean isChecked = false;

	public String getDepartment_id() {
		return StringTool.getNoNullString(department_id);
	}

	public String getId() {
		return StringTool.getNoNullString(id);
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

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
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
		// key and title are left out of this text.
		return "TagBean{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", department_id='" + department_id + '\'' +
				", sub_data=" + sub_data +
				", isChecked=" + isChecked +
				'}';
	}

	/**
	 * These two are private, unlike the fields at the top, so other classes reach them only
	 * through getKey/getTitle and setKey/setTitle.
	 */
	private String key;
	private String title;

}
