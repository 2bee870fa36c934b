/*
 * Holds a task's detail record and copies it across Android Parcels. TaskInfo carries plain fields
 * plus nested StatusInfoEntity, TaskListEntity and NextEntity objects, and lists of comment, reply
 * and button objects. Each Parcelable type writes its fields in writeToParcel and reads them back
 * in its Parcel constructor in exactly the same order, so a new field must go into the same
 * position in both methods. Nested types are rebuilt through their own CREATOR fields, and
 * TaskInfo's CREATOR is a TaskInfoCreator that calls the Parcel constructor. String getters pass
 * values through StringTool.getNoNullString, while long, boolean, object and list getters return
 * the stored field itself.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 任务详情
 */
public class TaskInfo implements Parcelable
{
	private String id ;
	private String base_task_id ;
	private long opendate; //任务创建时间
	private long closedate; //任务截止时间
	private String name ;
	private String status ;
	private String status_name ;
	private String content ;
	private String note ;
	private String level ;
	/**
	 * Nested status object, parcelled with writeParcelable so that a null value comes back as
	 * null.
	 */
	private StatusInfoEntity status_info ;
	private boolean is_comment ;
	private boolean is_many_comment ;
	/**
	 * Has only the isWhether_commemt getter, while is_comment and is_many_comment each have two
	 * getters.
	 */
	private boolean whether_commemt ;
	private List<CommentBean> comment ;
	/**
	 * The only list parcelled with untyped writeList/readList; the other four use typed lists and
	 * their element CREATORs.
	 */
	private List<CommentAuditInfo> reply_content ;
	private List<NextEntity> next ;
	private List<FinalButtonEntity> final_button ;
	private List<TaskListEntity> task_list ;

	/**
	 * Status details of the task: type, creator, auditor, nature and file text, plus a list of
	 * AttachmentInfo files. Its parcel layout is these five strings in that order, followed by the
	 * typed attachment list.
	 */
	public static class StatusInfoEntity implements Parcelable
	{
		private String type_name ;
		private String create_man ;
		private String audit_man ;
		private String nature_name ;
		private String file ;
		private ArrayList<AttachmentInfo> file_url ;

		public String getAudit_man()
		{
			return StringTool.getNoNullString(audit_man);
		}

		public String getCreate_man()
		{
			return StringTool.getNoNullString(create_man);
		}

		public String getFile()
		{
			return StringTool.getNoNullString(file);
		}

		/**
		 * Returns the list itself, which is null when it was never set or when a null list was
		 * parcelled.
		 */
		public ArrayList<AttachmentInfo> getFile_url()
		{
			return file_url;
		}

		public String getNature_name()
		{
			return StringTool.getNoNullString(nature_name);
		}

		public String getType_name()
		{
			return StringTool.getNoNullString(type_name);
		}

		public void setAudit_man(String audit_man)
		{
			this.audit_man = audit_man;
		}

		public void setCreate_man(String create_man)
		{
			this.create_man = create_man;
		}

		public void setFile(String file)
		{
			this.file = file;
		}

		public void setFile_url(ArrayList<AttachmentInfo> file_url)
		{
			this.file_url = file_url;
		}

		public void setNature_name(String nature_name)
		{
			this.nature_name = nature_name;
		}

		public void setType_name(String type_name)
		{
			this.type_name = type_name;
		}

		/**
		 * Zero tells Android the parcelled content holds no file descriptors; the same holds for
		 * every describeContents here.
		 */
		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(this.type_name);
			dest.writeString(this.create_man);
			dest.writeString(this.audit_man);
			dest.writeString(this.nature_name);
			dest.writeString(this.file);
			// A null list is written as a count of -1, and createTypedArrayList in the Parcel
			// constructor turns that back into null.
			dest.writeTypedList(this.file_url);
		}

		public StatusInfoEntity()
		{
		}

		/**
		 * Must read in the order writeToParcel writes; swapping two reads would, for example, put
		 * the auditor text into create_man.
		 */
		protected StatusInfoEntity(Parcel in)
		{
			this.type_name = in.readString();
			this.create_man = in.readString();
			this.audit_man = in.readString();
			this.nature_name = in.readString();
			this.file = in.readString();
			this.file_url = in.createTypedArrayList(AttachmentInfo.CREATOR);
		}

		/**
		 * Android looks this field up by the name CREATOR when the object is read with
		 * readParcelable, as TaskInfo does for status_info.
		 */
		public static final Parcelable.Creator<StatusInfoEntity> CREATOR = new Parcelable.Creator<StatusInfoEntity>()
		{
			public StatusInfoEntity createFromParcel(Parcel source)
			{
				return new StatusInfoEntity(source);
			}

			public StatusInfoEntity[] newArray(int size)
			{
				return new StatusInfoEntity[size];
			}
		};
	}

	/**
	 * One entry of task_list: the target user and department, start and finish times, the next
	 * action and result attachments. Unlike TaskInfo, its status_info is plain text, not a nested
	 * object.
	 */
	public static class TaskListEntity implements Parcelable
	{
		private String task_id ;
		private String base_task_id ;
		private String to_dept_id ;
		private String to_user_id ;
		private long start_time ;
		private long finish_time ;
		private String user_name ;
		private String status_info ;
		private String next_action ;
		private String next_action_name ;
		private String dept_name ;
		private String level ;
		private String remark ;
		/**
		 * Declared after remark but parcelled before it; both parcel methods share the parcel
		 * order, not this declaration order.
		 */
		private String refuse_content;
		private String status;
		private ArrayList<AttachmentInfo> result_url ;

		public String getBase_task_id()
		{
			return StringTool.getNoNullString(base_task_id);
		}

		public String getDept_name()
		{
			return StringTool.getNoNullString(dept_name);
		}

		public long getFinish_time()
		{
			return finish_time;
		}

		public String getLevel()
		{
			return StringTool.getNoNullString(level);
		}

		public String getNext_action()
		{
			return StringTool.getNoNullString(next_action);
		}

		public String getNext_action_name()
		{
			return StringTool.getNoNullString(next_action_name);
		}

		public String getRefuse_content()
		{
			return StringTool.getNoNullString(refuse_content);
		}

		public String getRemark()
		{
			return StringTool.getNoNullString(remark);
		}

		public ArrayList<AttachmentInfo> getResult_url()
		{
			return result_url;
		}

		public long getStart_time()
		{
			return start_time;
		}

		public String getStatus()
		{
			return StringTool.getNoNullString(status);
		}

		public String getStatus_info()
		{
			return StringTool.getNoNullString(status_info);
		}

		public String getTask_id()
		{
			return StringTool.getNoNullString(task_id);
		}

		public String getTo_dept_id()
		{
			return StringTool.getNoNullString(to_dept_id);
		}

		public String getTo_user_id()
		{
			return StringTool.getNoNullString(to_user_id);
		}

		public String getUser_name()
		{
			return StringTool.getNoNullString(user_name);
		}

		public void setBase_task_id(String base_task_id)
		{
			this.base_task_id = base_task_id;
		}

		public void setDept_name(String dept_name)
		{
			this.dept_name = dept_name;
		}

		public void setFinish_time(long finish_time)
		{
			this.finish_time = finish_time;
		}

		public void setLevel(String level)
		{
			this.level = level;
		}

		public void setNext_action(String next_action)
		{
			this.next_action = next_action;
		}

		public void setNext_action_name(String next_action_name)
		{
			this.next_action_name = next_action_name;
		}

		public void setRefuse_content(String refuse_content)
		{
			this.refuse_content = refuse_content;
		}

		public void setRemark(String remark)
		{
			this.remark = remark;
		}

		public void setResult_url(ArrayList<AttachmentInfo> result_url)
		{
			this.result_url = result_url;
		}

		public void setStart_time(long start_time)
		{
			this.start_time = start_time;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}

		public void setStatus_info(String status_info)
		{
			this.status_info = status_info;
		}

		public void setTask_id(String task_id)
		{
			this.task_id = task_id;
		}

		public void setTo_dept_id(String to_dept_id)
		{
			this.to_dept_id = to_dept_id;
		}

		public void setTo_user_id(String to_user_id)
		{
			this.to_user_id = to_user_id;
		}

		public void setUser_name(String user_name)
		{
			this.user_name = user_name;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(this.task_id);
			dest.writeString(this.base_task_id);
			dest.writeString(this.to_dept_id);
			dest.writeString(this.to_user_id);
			// Both times travel as 8-byte longs between to_user_id and user_name, and are read
			// back with readLong at the same point.
			dest.writeLong(this.start_time);
			dest.writeLong(this.finish_time);
			dest.writeString(this.user_name);
			dest.writeString(this.status_info);
			dest.writeString(this.next_action);
			dest.writeString(this.next_action_name);
			dest.writeString(this.dept_name);
			dest.writeString(this.level);
			// refuse_content precedes remark here and in the Parcel constructor; changing only one
			// side would swap the two texts on the receiving end.
			dest.writeString(this.refuse_content);
			dest.writeString(this.remark);
			dest.writeString(this.status);
			dest.writeTypedList(this.result_url);
		}

		public TaskListEntity()
		{
		}

		/**
		 * Mirrors writeToParcel field for field: four strings, two longs, nine strings, then the
		 * attachment list.
		 */
		protected TaskListEntity(Parcel in)
		{
			this.task_id = in.readString();
			this.base_task_id = in.readString();
			this.to_dept_id = in.readString();
			this.to_user_id = in.readString();
			this.start_time = in.readLong();
			this.finish_time = in.readLong();
			this.user_name = in.readString();
			this.status_info = in.readString();
			this.next_action = in.readString();
			this.next_action_name = in.readString();
			this.dept_name = in.readString();
			this.level = in.readString();
			this.refuse_content = in.readString();
			this.remark = in.readString();
			this.status = in.readString();
			this.result_url = in.createTypedArrayList(AttachmentInfo.CREATOR);
		}

		public static final Parcelable.Creator<TaskListEntity> CREATOR = new Parcelable.Creator<TaskListEntity>()
		{
			public TaskListEntity createFromParcel(Parcel source)
			{
				return new TaskListEntity(source);
			}

			public TaskListEntity[] newArray(int size)
			{
				return new TaskListEntity[size];
			}
		};
	}

	/**
	 * A next-action pair, a code and its display name, parcelled as two strings in that order.
	 */
	public static class NextEntity implements Parcelable
	{
		private String next_action ;
		private String next_action_name ;

		public String getNext_action()
		{
			return StringTool.getNoNullString(next_action);
		}

		public String getNext_action_name()
		{
			return StringTool.getNoNullString(next_action_name);
		}

		public void setNext_action(String next_action)
		{
			this.next_action = next_action;
		}

		public void setNext_action_name(String next_action_name)
		{
			this.next_action_name = next_action_name;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(this.next_action);
			dest.writeString(this.next_action_name);
		}

		public NextEntity()
		{
		}

		protected NextEntity(Parcel in)
		{
			this.next_action = in.readString();
			this.next_action_name = in.readString();
		}

		public static final Parcelable.Creator<NextEntity> CREATOR = new Parcelable.Creator<NextEntity>()
		{
			public NextEntity createFromParcel(Parcel source)
			{
				return new NextEntity(source);
			}

			public NextEntity[] newArray(int size)
			{
				return new NextEntity[size];
			}
		};
	}

	/**
	 * Leaves every field at its default: null strings, objects and lists, zero times and false
	 * flags.
	 */
	public TaskInfo()
	{
	}

	public String getBase_task_id()
	{
		return StringTool.getNoNullString(base_task_id);
	}

	public long getClosedate()
	{
		return closedate;
	}

	/**
	 * Returns the stored list, null until set or after a null list was parcelled.
	 */
	public List<CommentBean> getComment()
	{
		return comment;
	}

	public String getContent()
	{
		return StringTool.getNoNullString(content);
	}

	public List<FinalButtonEntity> getFinal_button()
	{
		return final_button;
	}

	public String getId()
	{
		return StringTool.getNoNullString(id);
	}

	public String getLevel()
	{
		return StringTool.getNoNullString(level);
	}

	public String getName()
	{
		return StringTool.getNoNullString(name);
	}

	public List<NextEntity> getNext()
	{
		return next;
	}

	public String getNote()
	{
		return StringTool.getNoNullString(note);
	}

	public long getOpendate()
	{
		return opendate;
	}

	public List<CommentAuditInfo> getReply_content()
	{
		return reply_content;
	}

	public String getStatus()
	{
		return StringTool.getNoNullString(status);
	}

	public StatusInfoEntity getStatus_info()
	{
		return status_info;
	}

	public String getStatus_name()
	{
		return StringTool.getNoNullString(status_name);
	}

	public List<TaskListEntity> getTask_list()
	{
		return task_list;
	}

	public boolean isIs_comment()
	{
		return is_comment;
	}

	public boolean isIs_many_comment()
	{
		return is_many_comment;
	}

	public boolean isWhether_commemt()
	{
		return whether_commemt;
	}

	/**
	 * Returns the same is_comment field as isIs_comment.
	 */
	public boolean is_comment()
	{
		return is_comment;
	}

	/**
	 * Returns the same is_many_comment field as isIs_many_comment.
	 */
	public boolean is_many_comment()
	{
		return is_many_comment;
	}

	public void setBase_task_id(String base_task_id)
	{
		this.base_task_id = base_task_id;
	}

	public void setClosedate(long closedate)
	{
		this.closedate = closedate;
	}

	public void setComment(List<CommentBean> comment)
	{
		this.comment = comment;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setFinal_button(List<FinalButtonEntity> final_button)
	{
		this.final_button = final_button;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setIs_comment(boolean is_comment)
	{
		this.is_comment = is_comment;
	}

	public void setIs_many_comment(boolean is_many_comment)
	{
		this.is_many_comment = is_many_comment;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNext(List<NextEntity> next)
	{
		this.next = next;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setOpendate(long opendate)
	{
		this.opendate = opendate;
	}

	public void setReply_content(List<CommentAuditInfo> reply_content)
	{
		this.reply_content = reply_content;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setStatus_info(StatusInfoEntity status_info)
	{
		this.status_info = status_info;
	}

	public void setStatus_name(String status_name)
	{
		this.status_name = status_name;
	}

	public void setTask_list(List<TaskListEntity> task_list)
	{
		this.task_list = task_list;
	}

	public void setWhether_commemt(boolean whether_commemt)
	{
		this.whether_commemt = whether_commemt;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Layout: seven strings and two longs, the nested status object, three flag bytes, five
		// lists, and finally level; the Parcel constructor must read the same sequence.
		dest.writeString(this.id);
		dest.writeString(this.base_task_id);
		dest.writeLong(this.opendate);
		dest.writeLong(this.closedate);
		dest.writeString(this.name);
		dest.writeString(this.status);
		dest.writeString(this.status_name);
		dest.writeString(this.content);
		dest.writeString(this.note);
		// writeParcelable records the class name before the fields, which lets readParcelable find
		// the class and return null for a null status_info.
		dest.writeParcelable(this.status_info, flags);
		// Each boolean becomes one byte, 1 for true and 0 for false; the reader counts any
		// non-zero byte as true.
		dest.writeByte(this.is_comment ? (byte) 1 : (byte) 0);
		dest.writeByte(this.is_many_comment ? (byte) 1 : (byte) 0);
		dest.writeByte(this.whether_commemt ? (byte) 1 : (byte) 0);
		dest.writeTypedList(this.comment);
		// writeList writes the count and then each element with a type marker, unlike
		// writeTypedList, which relies on the reader's CREATOR.
		dest.writeList(this.reply_content);
		dest.writeTypedList(this.next);
		dest.writeTypedList(this.task_list);
		dest.writeTypedList(this.final_button);
		// level is written last even though it is declared earlier, and the constructor also reads
		// it last.
		dest.writeString(this.level);
	}

	protected TaskInfo(Parcel in)
	{
		this.id = in.readString();
		this.base_task_id = in.readString();
		this.opendate = in.readLong();
		this.closedate = in.readLong();
		this.name = in.readString();
		this.status = in.readString();
		this.status_name = in.readString();
		this.content = in.readString();
		this.note = in.readString();
		// Passes StatusInfoEntity's class loader so that the class named in the parcel can be
		// loaded.
		this.status_info = in.readParcelable(StatusInfoEntity.class.getClassLoader());
		this.is_comment = in.readByte() != 0;
		this.is_many_comment = in.readByte() != 0;
		this.whether_commemt = in.readByte() != 0;
		this.comment = in.createTypedArrayList(CommentBean.CREATOR);
		// readList fills a list it is given instead of creating one, so an empty ArrayList is made
		// first. A reply list that was parcelled as null therefore comes back as an empty list,
		// not null.
		this.reply_content = new ArrayList<CommentAuditInfo>();
		in.readList(this.reply_content, CommentAuditInfo.class.getClassLoader());
		this.next = in.createTypedArrayList(NextEntity.CREATOR);
		this.task_list = in.createTypedArrayList(TaskListEntity.CREATOR);
		this.final_button = in.createTypedArrayList(FinalButtonEntity.CREATOR);
		this.level = in.readString();
	}

	/**
	 * Delegates to TaskInfoCreator, which calls the protected Parcel constructor from the same
	 * package.
	 */
	public static final Creator<TaskInfo> CREATOR = new TaskInfoCreator();
}
