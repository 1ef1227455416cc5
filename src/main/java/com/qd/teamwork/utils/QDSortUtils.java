/*
 * Sorts lists of files, messages, relations, meetings, cloud entries, accounts and friends in
 * place with Collections.sort, and returns the same list object so calls can be chained. Each
 * public method wraps one anonymous comparator. sortRelation hands its ties to sortIndex, and
 * sortFriend routes its string comparisons through compareString, so a comparison that throws
 * counts as equal. Collections.sort is stable, so elements that a comparator reports as equal keep
 * their input order.
 */
package com.qd.teamwork.utils;

import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDRelation;
import com.eldanix.base.model.QDAccModel;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.entity.QDMeetingModel;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QDSortUtils {
	/**
	 * Directories come first, ordered by name ignoring case, and plain files follow newest first
	 * by lastModified; a file modified at 200 sorts ahead of one modified at 100.
	 */
	public static List<File> sortFile(List<File> list) {
		Collections.sort(list, new Comparator<File>() {
			public int compare(File o1, File o2) {
				if (o1.isDirectory() && !o2.isDirectory()) {
					return -1;
				}
				if (!o1.isDirectory() && o2.isDirectory()) {
					return 1;
				}
				if (o1.isDirectory() && o2.isDirectory()) {
					return o1.getName().compareToIgnoreCase(o2.getName());
				}
				if (!o1.isDirectory() && !o2.isDirectory()) {
					long modified1 = o1.lastModified();
					long modified2 = o2.lastModified();
					if (modified1 == modified2) {
						return 0;
					} else if (modified1 <= modified2) {
						return 1;
					} else {
						return -1;
					}
				}
				return 0;
			}
		});
		return list;
	}

	/**
	 * Orders messages oldest first by createTime, so a message created at 5 comes before one
	 * created at 9.
	 */
	public static List<QDMessage> sortMessage(List<QDMessage> list) {
		Collections.sort(list, new Comparator<QDMessage>() {
			@Override
			public int compare(QDMessage o1, QDMessage o2) {
				if (o1.getCreateTime() < o2.getCreateTime()) {
					return -1;
				}
				if (o1.getCreateTime() == o2.getCreateTime()) {
					return 0;
				} else {
					return 1;
				}
			}
		});
		return list;
	}

	/**
	 * Types 0 and 1 form one group placed ahead of types 2 and 3. Inside a group the type itself
	 * is ignored and sortIndex decides, so a type 1 entry with ChildSort 5 still comes before a
	 * type 2 entry with ChildSort 1. A pair with any other type value reaches the final return 0
	 * and counts as equal.
	 */
	public static List<QDRelation> sortRelation(List<QDRelation> list) {
		Collections.sort(list, new Comparator<QDRelation>() {
			@Override
			public int compare(QDRelation o1, QDRelation o2) {
				int type1 = o1.getType();
				int type2 = o2.getType();
				if (type1 == type2) {
					return sortIndex(o1, o2);
				} else if (type1 == 1 && type2 == 0) {
					return sortIndex(o1, o2);
				} else if (type1 == 1 && (type2 == 2 || type2 == 3)) {
					return -1;
				} else if (type1 == 0 && type2 == 1) {
					return sortIndex(o1, o2);
				} else if (type1 == 0 && (type2 == 2 || type2 == 3)) {
					return -1;
				} else if (type1 == 2 && type2 == 3) {
					return sortIndex(o1, o2);
				} else if (type1 == 2 && (type2 == 0 || type2 == 1)) {
					return 1;
				} else if (type1 == 3 && type2 == 2) {
					return sortIndex(o1, o2);
				} else if (type1 == 3 && (type2 == 0 || type2 == 1)) {
					return 1;
				}
				return 0;
			}
		});
		return list;
	}

	/**
	 * 根据ChildSort进行排序，相同时按ChildSp忽略大小写排序
	 * -1(o1在o2前面),1(o1在o2后面)，0两者相同
	 */
	private static int sortIndex(QDRelation o1, QDRelation o2) {
		int index1 = o1.getChildSort();
		int index2 = o2.getChildSort();
		if (index1 == index2) {
			return o1.getChildSp().compareToIgnoreCase(o2.getChildSp());
		}
		if (index1 < index2) {
			return -1;
		}
		return 1;
	}

	/**
	 * Latest start time comes first because swapping the arguments to Long.compare reverses
	 * natural order; start 300 sorts before start 100.
	 */
	public static List<QDMeetingModel> sortMeeting(List<QDMeetingModel> list) {
		Collections.sort(list, new Comparator<QDMeetingModel>() {
			@Override
			public int compare(QDMeetingModel o1, QDMeetingModel o2) {
				long start1 = o1.getStartTime();
				long start2 = o2.getStartTime();
				return Long.compare(start2, start1);
			}
		});
		return list;
	}

	/**
	 * Groups by ascending type, then puts the newest createTime first within each type. Types are
	 * subtracted directly, so type 1 against type 3 gives -2 and the lower type leads.
	 */
	public static List<QDCloud> sortCloudByTimeDown(List<QDCloud> list) {
		Collections.sort(list, new Comparator<QDCloud>() {
			@Override
			public int compare(QDCloud o1, QDCloud o2) {
				int type1 = o1.getType();
				int type2 = o2.getType();
				if (type1 != type2) {
					return type1 - type2;
				}
				long create1 = o1.getCreateTime();
				long create2 = o2.getCreateTime();
				if (create1 == create2) {
					return 0;
				} else if ((create2 - create1) > 0) {
					return 1;
				} else {
					return -1;
				}
			}
		});
		return list;
	}

	/**
	 * Uses the same ascending type grouping, but puts the oldest createTime first within each
	 * type, so 100 comes before 200.
	 */
	public static List<QDCloud> sortCloudByTimeUp(List<QDCloud> list) {
		Collections.sort(list, new Comparator<QDCloud>() {
			@Override
			public int compare(QDCloud o1, QDCloud o2) {
				int type1 = o1.getType();
				int type2 = o2.getType();
				if (type1 != type2) {
					return type1 - type2;
				}
				long create1 = o1.getCreateTime();
				long create2 = o2.getCreateTime();
				if (create1 == create2) {
					return 0;
				} else if ((create1 - create2) > 0) {
					return 1;
				} else {
					return -1;
				}
			}
		});
		return list;
	}

	/**
	 * Groups by ascending type, and only within type 3 does size decide, largest first. Entries of
	 * any other type compare equal and keep their input order because the sort is stable.
	 */
	public static List<QDCloud> sortCloudBySizeDown(List<QDCloud> list) {
		Collections.sort(list, new Comparator<QDCloud>() {
			@Override
			public int compare(QDCloud o1, QDCloud o2) {
				int type1 = o1.getType();
				int type2 = o2.getType();
				if (type1 != type2) {
					return type1 - type2;
				}
				if (type1 == 3) {
					long size1 = o1.getSize();
					long size2 = o2.getSize();
					if (size1 == size2) {
						return 0;
					} else if ((size2 - size1) > 0) {
						return 1;
					} else {
						return -1;
					}
				}
				return 0;
			}
		});
		return list;
	}

	/**
	 * Sorts like sortCloudBySizeDown but puts the smallest size first inside type 3; entries of
	 * other types keep their input order.
	 */
	public static List<QDCloud> sortCloudBySizeUp(List<QDCloud> list) {
		Collections.sort(list, new Comparator<QDCloud>() {
			@Override
			public int compare(QDCloud o1, QDCloud o2) {
				int type1 = o1.getType();
				int type2 = o2.getType();
				if (type1 != type2) {
					return type1 - type2;
				}
				if (type1 == 3) {
					long size1 = o1.getSize();
					long size2 = o2.getSize();
					if (size1 == size2) {
						return 0;
					} else if ((size1 - size2) > 0) {
						return 1;
					} else {
						return -1;
					}
				}
				return 0;
			}
		});
		return list;
	}

	/**
	 * Higher isFollow comes first, because follow2 - follow1 is negative when o1 holds the larger
	 * value; 1 therefore precedes 0.
	 */
	public static List<QDAccModel> sortAcc(List<QDAccModel> list) {
		Collections.sort(list, new Comparator<QDAccModel>() {
			@Override
			public int compare(QDAccModel o1, QDAccModel o2) {
				int follow1 = o1.getIsFollow();
				int follow2 = o2.getIsFollow();
				return follow2 - follow1;
			}
		});
		return list;
	}

	/**
	 * Orders friends by nameSp ignoring case, and falls back to account, also ignoring case, only
	 * when the names tie.
	 */
	public static List<QDFriend> sortFriend(List<QDFriend> list) {
		Collections.sort(list, new Comparator<QDFriend>() {
			@Override
			public int compare(QDFriend o1, QDFriend o2) {
				int nameResult = compareString(o1.getNameSp(), o2.getNameSp());
				if (nameResult != 0)
					return nameResult;
				int accountResult = compareString(o1.getAccount(), o2.getAccount());
				return accountResult;
			}
		});
		return list;
	}

	/**
	 * Any exception from compareToIgnoreCase, such as one caused by a null first argument, is
	 * printed and the pair is treated as equal, so the sort carries on.
	 */
	private static int compareString(String s1, String s2) {
		try {
			int result = s1.compareToIgnoreCase(s2);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
