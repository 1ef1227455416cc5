/*
 * Each method takes one id/name field pair of a MotionDraftResp, splits both strings on commas and
 * pairs the i-th id with the i-th name in a small bean that travels with the chip. Each call
 * returns a fresh list, which is empty when both strings are empty or when their part counts
 * differ.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.ChipsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds chip lists from the comma-separated id/name pairs of a motion draft.
 */
public class MotionDraftUiHelp {


    /**
     * Example: keyword ids "11,12" and names "Tax,Road" give two chips, "Tax" carrying id 11 and
     * "Road" carrying id 12. Ids "11,12,13" with names "Tax,Road" split into 3 and 2 parts and so
     * give an empty list.
     */
    public static List<ChipsEntity> getSelThemeList(MotionDraftResp data) {
        List<ChipsEntity> list = new ArrayList<>();
        if (TextUtils.isEmpty(data.getPropKeywordId()) && TextUtils.isEmpty(data.getPropKeywordName())) {
            return list;
        }
        // String.split drops trailing empty parts and does not trim, so "1,2," yields 2 ids and
        // "Tax, Road" yields a name with a leading space.
        String[] PropKeywordIds = data.getPropKeywordId().split(",");
        String[] PropKeywordNames = data.getPropKeywordName().split(",");
        if (PropKeywordIds.length == PropKeywordNames.length) {
            for (int i = 0, size = PropKeywordIds.length; i < size; i++) {
                ThemeWordsResp.ChildrenBeanX.ChildrenBean childrenBean = new ThemeWordsResp.ChildrenBeanX.ChildrenBean();
                childrenBean.setName(PropKeywordNames[i]);
                childrenBean.setId(PropKeywordIds[i]);
                // The chip is built from the name and the whole bean, which carries the matching
                // id. Only the name and id are set on the bean here.
                list.add(ChipsEntity.newBuilder().name(childrenBean.getName(), childrenBean).build());
            }
        }
        return list;
    }

    public static List<ChipsEntity> getSeconderList(MotionDraftResp data) {
        List<ChipsEntity> list = new ArrayList<>();
        if (TextUtils.isEmpty(data.getProSecondedId()) && TextUtils.isEmpty(data.getProSecondedName())) {
            return list;
        }
        String[] ProSecondedIds = data.getProSecondedId().split(",");
        String[] ProSecondedNames = data.getProSecondedName().split(",");
        if (ProSecondedIds.length == ProSecondedNames.length) {
            for (int i = 0, size = ProSecondedIds.length; i < size; i++) {
                SeconderResp.RowsBean rowsBean = new SeconderResp.RowsBean();
                rowsBean.setPsnName(ProSecondedNames[i]);
                rowsBean.setId(ProSecondedIds[i]);
                list.add(ChipsEntity.newBuilder().name(rowsBean.getPsnName(), rowsBean).build());
            }
        }
        return list;
    }

    public static List<ChipsEntity> getSelContractorList(MotionDraftResp data) {
        List<ChipsEntity> list = new ArrayList<>();
        if (TextUtils.isEmpty(data.getUntOrgId()) && TextUtils.isEmpty(data.getUntOrgName())) {
            return list;
        }
        String[] UntOrgIds = data.getUntOrgId().split(",");
        String[] UntOrgNames = data.getUntOrgName().split(",");
        if (UntOrgIds.length == UntOrgNames.length) {
            for (int i = 0, size = UntOrgIds.length; i < size; i++) {
                ContractorResp contractor = new ContractorResp();
                contractor.setName(UntOrgNames[i]);
                contractor.setId(UntOrgIds[i]);
                list.add(ChipsEntity.newBuilder().name(contractor.getName(), contractor).build());
            }
        }
        return list;
    }
}
