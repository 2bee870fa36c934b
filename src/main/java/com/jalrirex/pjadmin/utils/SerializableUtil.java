/*
 * Turns lists and objects into Base64 text through Java serialization and back, and stores or
 * loads status lists and query-condition lists in ACache under fixed keys. Each save/get pair
 * shares one key constant. Every accessor catches all exceptions, so a getter returns null on any
 * failure, and a save that fails leaves the cache unchanged without telling the caller. The status
 * accessors drop errors silently, while the TagEntity condition accessors print the stack trace.
 */
package com.jalrirex.pjadmin.utils;

import android.content.Context;
import android.util.Base64;

import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.model.TagEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * 序列化工具
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class SerializableUtil {
	// Throws NullPointerException for a null str. The ObjectInputStream constructor reads the
	// stream header and throws StreamCorruptedException when the decoded bytes are not a
	// serialization stream. An unknown class only prints a trace and yields null.
	public static <E> List<E> string2List(String str) throws StreamCorruptedException, IOException {
		byte[] mobileBytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
		ObjectInputStream ois = new ObjectInputStream(bis);

		List<E> users = null;
		try {
			// The cast checks only that the object is a List. Element types are not verified until
			// the caller reads them.
			users = (List<E>) ois.readObject();

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return users;
	}

	public static Object str2Obj(String str) throws StreamCorruptedException, IOException {
		byte[] mobileBytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
		ObjectInputStream ois = new ObjectInputStream(bis);

		Object obj = null;
		try {
			obj = ois.readObject();

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return obj;

	}

	// A null list is written as a serialized null reference, so the result is non-empty and
	// string2List turns it back into null. This differs from obj2Str.
	public static <E> String list2String(List<E> list) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(list);
		// Base64.DEFAULT inserts line breaks into long output. The decoders also use DEFAULT, so
		// the round trip still works.
		String str = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
		oos.close();
		return str;
	}
	
	public static String obj2Str(Object obj) throws IOException {
		// A null object returns "" instead of a serialized null.
		if (obj == null) {
			return "";
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(obj);
		String str = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
		oos.close();
		return str;
	}

	// ACache keys, one per save/get pair below. Changing a value leaves anything already cached
	// under the old key unreachable.
	private static String 业务本地查询状态 = "save_task_status_key";
	private static String 维权本地查询状态 = "save_apeal_status_key";
	private static String 业务日志列表查询条件 = "save_log_condition_key";
	private static String 业务列表查询条件 = "save_task_condition_key";
	private static String 业务新增查询条件 = "save_task_add_condition_key";
	private static String 维权列表查询条件 = "save_apeal_condition_key";
	private static String 维权新增查询条件 = "save_apeal_add_condition_key";

	// Removes only the appeal-status entry; the task status and every condition list stay cached.
	public static void clearApealStatus(Context context) {
		try {
			ACache.get(context).remove(维权本地查询状态);
		} catch (Exception e) {
		}

	}
	public static void saveTaskStatus(Context context, List<StatuBean> taskStatus) {
		try {
			// The cast throws ClassCastException if the list's runtime class is not Serializable.
			// The empty catch then drops it, so nothing is stored.
			ACache.get(context).put(业务本地查询状态, (Serializable) taskStatus);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取业务 选择器
	 */
	public static List<StatuBean> getTaskStatus(Context context) {
		List<StatuBean> statuBeanList = null;
		try {
			// Returns null when the lookup throws or the cached object is not a List.
			statuBeanList = (List<StatuBean>) ACache.get(context).getAsObject(业务本地查询状态);
		} catch (Exception e) {
		}
		return statuBeanList;
	}


	public static void saveApealStatus(Context context, List<StatuBean> taskStatus) {
		try {
			ACache.get(context).put(维权本地查询状态, (Serializable) taskStatus);
		} catch (Exception e) {
		}

	}

	/**
	 * 获取维权选择器
	 */
	public static List<StatuBean> getLocalApealStatus(Context context) {
		List<StatuBean> statuBeanList = null;
		try {
			statuBeanList = (List<StatuBean>) ACache.get(context).getAsObject(维权本地查询状态);
		} catch (Exception e) {
		}
		return statuBeanList;
	}

	// The TagEntity element type must also be serializable for the put to succeed; otherwise the
	// error is only printed.
	public static void saveLogCondition(Context context, List<TagEntity> logCondition){
		try {
			ACache.get(context).put(业务日志列表查询条件, (Serializable) logCondition);
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	public static List<TagEntity> getLogCondition(Context context){
		List<TagEntity> logCondition = null;
		try {
			logCondition = (List<TagEntity>) ACache.get(context).getAsObject(业务日志列表查询条件);
		}catch (Exception e){
			e.printStackTrace();
		}
		return logCondition;
	}

	public static void saveTaskCondition(Context context, List<TagEntity> taskCondition){
		try {

			ACache.get(context).put(业务列表查询条件, (Serializable) taskCondition);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public static List<TagEntity> getTaskCondition(Context context){
		List<TagEntity> taskCondition = null;
		try {
			taskCondition = (List<TagEntity>) ACache.get(context).getAsObject(业务列表查询条件);
		}catch (Exception e){
			e.printStackTrace();
		}
		return taskCondition;
	}

	public static void saveTaskAddCondition(Context context, List<TagEntity> taskAddCondition){
		try {
			ACache.get(context).put(业务新增查询条件, (Serializable) taskAddCondition);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static List<TagEntity> getTaskAddCondition(Context context){
		List<TagEntity> taskAddCondition = null;
		try {
			taskAddCondition = (List<TagEntity>) ACache.get(context).getAsObject(业务新增查询条件);
		}catch (Exception e){
			e.printStackTrace();
		}
		return taskAddCondition;
	}

	public static void saveApealCondition(Context context, List<TagEntity> taskCondition){
		try {
			ACache.get(context).put(维权列表查询条件, (Serializable) taskCondition);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static List<TagEntity> getApealCondition(Context context){
		List<TagEntity> taskCondition = null;
		try {
			taskCondition = (List<TagEntity>) ACache.get(context).getAsObject(维权列表查询条件);
		}catch (Exception e){
			e.printStackTrace();
		}
		return taskCondition;
	}

	public static void saveApealAddCondition(Context context, List<TagEntity> taskAddCondition){
		try {
			ACache.get(context).put(维权新增查询条件,  (Serializable)taskAddCondition);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public static List<TagEntity> getApealAddCondition(Context context){
		List<TagEntity> taskAddCondition = null;
		try {
			taskAddCondition = (List<TagEntity>) ACache.get(context).getAsObject(维权新增查询条件);
		}catch (Exception e){
			e.printStackTrace();
		}
		return taskAddCondition;
	}
}
