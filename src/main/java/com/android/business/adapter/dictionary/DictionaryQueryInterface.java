/*
 * Declares the single dictionary lookup by code and language that DictionaryQueryImpl provides.
 */
package com.android.business.adapter.dictionary;

import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

public interface DictionaryQueryInterface {
    List<PltmDictionaryInfo> queryExpressDictionary(String code, String localLanguage) throws BusinessException;
}
