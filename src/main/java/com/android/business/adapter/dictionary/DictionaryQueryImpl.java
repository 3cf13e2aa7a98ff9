/*
 * Fetches a code dictionary from the platform through the shared CivilInterface and turns each
 * entry into a PltmDictionaryInfo holding a numeric code and a localized name. The class is a
 * singleton created on first use of getInstance through the holder class.
 */
package com.android.business.adapter.dictionary;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.device.Expressdevicedictionary;

import java.util.ArrayList;
import java.util.List;

public class DictionaryQueryImpl implements DictionaryQueryInterface {
    CivilInterface civilInterface = CivilImpl.getInstance();
    private final static String URI_Dictionay = "/admin/API/dictionarys";
   private static class Instance {
        static DictionaryQueryImpl instance = new DictionaryQueryImpl();
    }
    public static DictionaryQueryInterface getInstance() {

        return Instance.instance;
    }

    @Override
    public List<PltmDictionaryInfo> queryExpressDictionary(String code, String localLanguage) throws BusinessException {
        Expressdevicedictionary.Response response = civilInterface.expressdevicedictionary(URI_Dictionay, URI_Dictionay, localLanguage, code, null);
        // A missing response, data block or dictionary list yields null rather than an empty list,
        // so callers must null-check; an empty list comes back only when the server sends zero
        // entries.
        if(response != null && response.data != null && response.data.dictionaries != null) {
            List<PltmDictionaryInfo> dictionaryInfos = new ArrayList<>();
            for(Expressdevicedictionary.ResponseData.DictionariesElement ele : response.data.dictionaries) {
                PltmDictionaryInfo dictionaryInfo = new PltmDictionaryInfo();
                // Integer.parseInt throws NumberFormatException for a null or non-numeric code,
                // which leaves this method as an unchecked exception, not as BusinessException.
                dictionaryInfo.setCode(Integer.parseInt(ele.code));
                dictionaryInfo.setName(ele.i18nName);
                dictionaryInfos.add(dictionaryInfo);
            }
            return dictionaryInfos;
        }
        return null;
    }
}
