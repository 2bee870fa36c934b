/*
 * Holds one user's account and profile record: identifiers, names, contact details, login times, a
 * set of integer flags and a list of DepartmentInfo entries. Setters store values as given. String
 * getters pass each field through StringTool.getNoNullString, while int, long and list getters
 * return fields as stored. getGenderStr is the only getter that computes new text from a field,
 * turning the numeric gender into a display character. toString lists every field in raw form.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    /**
     * Kept at 1 so instances serialized before a field change can still be read back. Changing it
     * breaks reading any stored copies.
     */
    private static final long serialVersionUID = 1L;
    private String id ;
    private String department_id;
    private String  staff_no;
    private String realname;
    private String username;
    private String nickname;
    private String passwd;
    private String avatar;
    /**
     * The class only stores gender as a number. getGenderStr treats the value 1 specially and
     * every other value alike.
     */
    private int gender;
    private int status;
    /**
     * Both times are kept as raw long values and read 0 when unset. This class neither converts
     * nor formats them.
     */
    private long register_time;
    private long last_login_time;
    private String phone;
    private String cid;
    private String pid;
    private String en;
    private String name;
    private String path;
    private String type;
    private String ext;
    private String did;
    private String user_id;
    /**
     * This single string is held alongside the departments list. Neither setter updates the other
     * field, so keeping the two consistent is up to the caller.
     */
    private String department_ids;
    /**
     * These flags are plain ints rather than booleans, so any number can be stored, and unset ones
     * read as 0.
     */
    private int is_appeal;
    private int is_task;
    private int is_audit;
    private int is_register;
    private int is_dept_leader;
    private String auth;
    private String xClientId;

    /**
     * The only nested structure in this record. It stays null until setDepartments runs.
     */
    private List<DepartmentInfo> departments;

    public String getAuth() {
        return StringTool.getNoNullString(auth);
    }

    public String getAvatar() {
        return StringTool.getNoNullString(avatar);
    }

    public String getCid() {
        return StringTool.getNoNullString(cid);
    }

    public String getDepartment_id() {
        return StringTool.getNoNullString(department_id);
    }

    public String getDepartment_ids() {
        return StringTool.getNoNullString(department_ids);
    }

    /**
     * Unlike the string getters, this returns the stored list reference unchanged. It can be null,
     * and edits made through it change this object.
     */
    public List<DepartmentInfo> getDepartments() {
        return departments;
    }

    public String getDid() {
        return StringTool.getNoNullString(did);
    }

    public String getEn() {
        return StringTool.getNoNullString(en);
    }

    public String getExt() {
        return StringTool.getNoNullString(ext);
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns 男 (male) when gender is 1 and 女 (female) for any other number. For example, the
     * default 0 or a value of 2 both give 女.
     */
    public String getGenderStr(){
        return gender == 1?"男":"女";
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public int getIs_appeal() {
        return is_appeal;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public int getIs_dept_leader() {
        return is_dept_leader;
    }

    public int getIs_register() {
        return is_register;
    }

    public int getIs_task() {
        return is_task;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public String getNickname() {
        return StringTool.getNoNullString(nickname);
    }

    public String getPasswd() {
        return StringTool.getNoNullString(passwd);
    }

    public String getPath() {
        return StringTool.getNoNullString(path);
    }

    public String getPhone() {
        return StringTool.getNoNullString(phone);
    }

    public String getPid() {
        return StringTool.getNoNullString(pid);
    }

    public String getRealname() {
        return StringTool.getNoNullString(realname);
    }

    public long getRegister_time() {
        return register_time;
    }

    public String getStaff_no() {
        return StringTool.getNoNullString(staff_no);
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return StringTool.getNoNullString(type);
    }

    public String getUser_id() {
        return StringTool.getNoNullString(user_id);
    }

    public String getUsername() {
        return StringTool.getNoNullString(username);
    }

    public String getXClientId() {
        return StringTool.getNoNullString(xClientId);
    }

    /**
     * Setters accept any value, null included, without checks. Each setter writes only its own
     * field.
     */
    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setDepartment_ids(String department_ids) {
        this.department_ids = department_ids;
    }

    public void setDepartments(List<DepartmentInfo> departments) {
        this.departments = departments;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Any int is accepted here; getGenderStr later reduces it to two possible outputs.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_appeal(int is_appeal) {
        this.is_appeal = is_appeal;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public void setIs_dept_leader(int is_dept_leader) {
        this.is_dept_leader = is_dept_leader;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

    public void setLast_login_time(long last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegister_time(long register_time) {
        this.register_time = register_time;
    }

    public void setStaff_no(String staff_no) {
        this.staff_no = staff_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setXClientId(String xClientId) {
        this.xClientId = xClientId;
    }

    /**
     * Uses the raw fields, so unset strings print as null. The departments list is rendered by the
     * list's own toString, or as null if it was never set.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", department_id='" + department_id + '\'' +
                ", staff_no='" + staff_no + '\'' +
                ", realname='" + realname + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", passwd='" + passwd + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", status=" + status +
                ", register_time=" + register_time +
                ", last_login_time=" + last_login_time +
                ", phone='" + phone + '\'' +
                ", cid='" + cid + '\'' +
                ", pid='" + pid + '\'' +
                ", en='" + en + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", type='" + type + '\'' +
                ", ext='" + ext + '\'' +
                ", did='" + did + '\'' +
                ", user_id='" + user_id + '\'' +
                ", department_ids='" + department_ids + '\'' +
                ", is_appeal=" + is_appeal +
                ", is_task=" + is_task +
                ", is_audit=" + is_audit +
                ", is_register=" + is_register +
                ", is_dept_leader=" + is_dept_leader +
                ", auth='" + auth + '\'' +
                ", xClientId='" + xClientId + '\'' +
                ", departments=" + departments +
                '}';
    }
}
