/*
 * Holds one serializable group and owns a list of StudyRouster members, each matched by getJid()
 * using equals. addRouster, deleteRouster and updateRouster each scan the list from the start, so
 * each call is linear in the member count. addRouster skips a member whose jid is already present,
 * deleteRouster removes the first match, and updateRouster copies name and status onto the stored
 * match. getRousterList returns the live list, so changes made through it skip the duplicate
 * check. The constructor sets toType to 2 and every String to "".
 */
package com.kt360.safe.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyGroup implements Serializable {

    /**
     * Created in the constructor and never reassigned, so it is never null.
     */
    private List<StudyRouster> listRousters;
    private String groupId;
    private String name;
    private int type; //1普通 2 等级
    private String code;
    private String ver;
    private int toType;    //区分是点对点对话、群对话  16:班级（备份不显示） 8 :单一对话    ：RECORDTYPE_GROUP = 1,RECORDTYPE_CALL = 2,RECORDTYPE_READ = 3,RECORDTYPE_tableNews_DETAIL = 4,RECORDTYPE_CLUSTER = 5, RECORDTYPE_groupImgTxt=6
    /**
     * Starts at 0 and changes only through setFlag.
     */
    private int flag;   //0非群成员，1群主开通，2群成员开通
    /**
     * Set only through setTotal. It is not derived from the list size, and adding or removing
     * members does not update it.
     */
    private int total;    //总数量
    private String searchType;    //搜索类型，：bysearch
    private boolean bSel;

    public StudyGroup() {
        listRousters = new ArrayList<StudyRouster>();
        groupId = "";
        name = "";
        type = 0;
        code = "";
        ver = "";
        // Defaults to 2 here, whereas StudyCluster defaults its toType to 0.
        toType = 2;
        flag = 0;
        total = 0;
        searchType = "";
        bSel = false;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Returns the internal list itself, not a copy. Adding through it bypasses the jid check in
     * addRouster.
     */
    public List<StudyRouster> getRousterList() {
        return listRousters;
    }

    /**
     * Adds the member only if no stored member has an equal jid. For example, with [A(jid "x")],
     * adding B(jid "x") leaves [A], and A's other fields are not updated. The jid of each stored
     * member is the receiver of equals.
     */
    public void addRouster(StudyRouster rouster) {
        int iCount = listRousters.size();
        for (int i = 0; i < iCount; i++) {
            if (listRousters.get(i).getJid().equals(rouster.getJid())) {
                return;
            }
        }
        listRousters.add(rouster);
    }

    /**
     * Removes only the first member whose jid matches, then returns at once, so the index shift
     * after remove is never reached. If nothing matches, the list is unchanged.
     */
    public void deleteRouster(StudyRouster studyRouster) {
        for (int i = 0; i < listRousters.size(); i++) {
            StudyRouster rouster = listRousters.get(i);
            if (studyRouster.getJid().equals(rouster.getJid())) {
                listRousters.remove(i);
                return;
            }
        }
    }


    /**
     * Empties only the member list. groupId, total and the other fields keep their values.
     */
    public void clear() {
        listRousters.clear();
    }

    /**
     * Finds the first stored member with an equal jid and copies only name and status onto it. The
     * stored object stays in the list and the argument's other fields are ignored. If nothing
     * matches, nothing changes.
     */
    public void updateRouster(StudyRouster rouster) {
        StudyRouster tmpr = null;
        for (int i = 0; i < listRousters.size(); i++) {
            StudyRouster candidate = listRousters.get(i);
            if (candidate.getJid().equals(rouster.getJid())) {
                tmpr = candidate;
                break;
            }
        }
        if (tmpr != null) {
            tmpr.setName(rouster.getName());
            tmpr.setStatus(rouster.getStatus());
        }

    }

    public void setSel(boolean bSel) {
        this.bSel = bSel;
    }

    public boolean getSel() {
        return bSel;
    }


}
