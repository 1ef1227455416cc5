/*
 * Holds one tab's sign-in state: three counts and three filter strings, plus the original list of
 * attendee rows. The filter defaults (empty search, "所有分组" and "全部") are the same literals the
 * activity's dataRefreshUI checks to recognise unfiltered data. The counts start at -1 until a
 * setter stores a value.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;

import java.util.ArrayList;
import java.util.List;

public class CommitteeAgendaDetailData {
	//	委员参会详情页
	private int committee_agenda_signin_attendNum = -1; //已签人数
	private int committee_agenda_signin_leaveNum = -1; //请假人数
	private int committee_agenda_signin_unsignedNum = -1; //未签人数

	/**
	 * Starts empty, matching the unfiltered search condition that dataRefreshUI tests.
	 */
	private String searchStr = "";//搜索
	private String committee_agenda_signin_group = "所有分组";//查看全部分组 committee_agenda_signin_group
	private String committee_agenda_signin_type = "全部";//签到查询  committee_agenda_signin_type

	/**
	 * This instance owns the list; it is only ever cleared and refilled in place, never replaced.
	 */
	private List<ActattendanceDetailResp.RowsBean> mOriList = new ArrayList<>();


	/**
	 * Returns the live list, not a copy, so callers see later addAllOriList changes.
	 */
	public List<ActattendanceDetailResp.RowsBean> getOriList() {
		return mOriList;
	}

	/**
	 * Replaces the contents in place. Passing getOriList() itself clears the source first, so the
	 * list ends up empty.
	 */
	public void addAllOriList(List<ActattendanceDetailResp.RowsBean> mUnsignedlist) {
		mOriList.clear();
		mOriList.addAll(mUnsignedlist);
	}

	public int getCommittee_agenda_signin_attendNum() {
		return committee_agenda_signin_attendNum;
	}

	public void setCommittee_agenda_signin_attendNum(int committee_agenda_signin_attendNum) {
		this.committee_agenda_signin_attendNum = committee_agenda_signin_attendNum;
	}

	public int getCommittee_agenda_signin_leaveNum() {
		return committee_agenda_signin_leaveNum;
	}

	public void setCommittee_agenda_signin_leaveNum(int committee_agenda_signin_leaveNum) {
		this.committee_agenda_signin_leaveNum = committee_agenda_signin_leaveNum;
	}

	public int getCommittee_agenda_signin_unsignedNum() {
		return committee_agenda_signin_unsignedNum;
	}

	public void setCommittee_agenda_signin_unsignedNum(int committee_agenda_signin_unsignedNum) {
		this.committee_agenda_signin_unsignedNum = committee_agenda_signin_unsignedNum;
	}

	public String getSearchStr() {
		return searchStr;
	}

	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}

	public String getCommittee_agenda_signin_group() {
		return committee_agenda_signin_group;
	}

	public void setCommittee_agenda_signin_group(String committee_agenda_signin_group) {
		this.committee_agenda_signin_group = committee_agenda_signin_group;
	}

	public String getCommittee_agenda_signin_type() {
		return committee_agenda_signin_type;
	}

	public void setCommittee_agenda_signin_type(String committee_agenda_signin_type) {
		this.committee_agenda_signin_type = committee_agenda_signin_type;
	}
}
