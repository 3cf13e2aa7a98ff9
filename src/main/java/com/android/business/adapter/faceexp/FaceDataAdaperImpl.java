/*
 * Maps face-repository operations onto server API calls made through the shared CivilImpl
 * instance. The operations are: listing repositories and their persons, adding, updating, deleting
 * and fetching one person, listing person types, and searching stored persons or snapshot records
 * by attribute filters or by picture. Each method builds its request, such as page info, a search
 * key or a path holding ids, then checks the reply and copies each returned element into a
 * FacePersonInfo, FaceRepositoryInfo, FacePersonType or SnapFaceInfo. Most failures surface as
 * BusinessException with code 1. The person detail lookup, the repository picture search and the
 * snapshot picture search each handle failure their own way. Face URLs returned by add and update
 * go through splitPersonUrl, which picks the entry that belongs to the current server.
 */
package com.android.business.adapter.faceexp;

import android.text.TextUtils;

import com.android.business.civileexp.CivilImpl;
import com.android.business.client.civileexp.CivilClient;
import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.facehouse.SnapFaceInfo;
import com.android.business.entity.fcs.RecordSearchInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonAddPerson;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonDeletePerson;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonGetPerson;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonGetPersons;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonUpdatePerson;
import com.telberen.client.api.BRM.FacePersonType.BRMFacePersonTypeGetPersonType;
import com.telberen.client.api.BRM.FaceRecord.BRMFaceRecordGetByFeature;
import com.telberen.client.api.BRM.FaceRecord.BRMFaceRecordGetByPicture;
import com.telberen.client.api.BRM.FaceRepository.BRMFaceRepositoryGetByFeature;
import com.telberen.client.api.BRM.FaceRepository.BRMFaceRepositoryGetByPicture;
import com.telberen.client.api.BRM.FaceRepository.BRMFaceRepositoryGetRepositorys;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state. Every method builds a fresh request and a fresh result list, so
 * calls don't depend on one another or on their order.
 */
public class FaceDataAdaperImpl implements FaceDataAdapterInterface {

    /**
     * Volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * constructed object once another thread has assigned it.
     */
    private static volatile FaceDataAdapterInterface mInstance;

    /**
     * Double-checked lazy creation. The unlocked check skips locking after the first call. The
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance. The lock is the interface's Class object, not this class's.
     */
    public static FaceDataAdapterInterface getInstance() {
        if (mInstance == null) {
            synchronized (FaceDataAdapterInterface.class) {
                if (mInstance == null) {
                    mInstance = new FaceDataAdaperImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * Endpoint paths relative to the server. The %s placeholders are filled by String.format with
     * the repository id first and, for the delete path, the person id second. For example,
     * repository "r1" and person "p9" give /admin/API/face/repository/r1/person/p9.
     */
    static final String URI_FACE_GET_REPOSITORYS = "/admin/API/face/repositorys";
    static final String URI_FACE_GET_REPOSITORYS_PERSONS = "/admin/API/face/repository/%s/persons";
    static final String URI_ADD_FACE_PERSON = "/admin/API/face/repository/%s/person";
    static final String URI_DELETE_FACE_PERSON = "/admin/API/face/repository/%s/person/%s";
    /**
     * Same template as the add path. The two operations differ only in which CivilImpl call sends
     * the request.
     */
    static final String URI_UPDATE_FACE_PERSON = "/admin/API/face/repository/%s/person";
    static final String URI_GET_FACE_PERSON_TYPE = "/admin/API/person/personTypes";
    /**
     * Feature searches send attribute filters and picture searches send image data. The repository
     * variants yield FacePersonInfo results and the record variants yield SnapFaceInfo results.
     */
    static final String URL_QUERY_FACE_BY_FEATURE_EXPRESS = "/admin/API/face/detection/repository/feature";
    static final String URL_QUERY_RECORD_FACE_BY_FEATURE_EXPRESS = "/admin/API/face/detection/record/feature";
    static final String URL_QUERY_FACE_BY_PIC_EXPRESS
            = "/admin/API/face/detection/repository/picture";
    static final String URL_QUERY_RECORD_FACE_BY_PIC_EXPRESS
            = "/admin/API/face/detection/record/picture";

    /**
     * Returns one page of repositories matching searchKey. startIndex is sent unchanged as the
     * page number, so 0 goes out as "0", and count is sent as the page size. Both are converted to
     * strings because the request page fields are strings.
     */
    @Override
    public List<FaceRepositoryInfo> queryFaceRepositories(String token, String searchKey, int startIndex, int count)
            throws BusinessException {

        BRMFaceRepositoryGetRepositorys.RequestData.PageInfo pageInfo = new BRMFaceRepositoryGetRepositorys.RequestData.PageInfo();
        pageInfo.pageNo = String.valueOf(startIndex);
        pageInfo.pageSize = String.valueOf(count);
        BRMFaceRepositoryGetRepositorys.RequestData.SearchInfo searchInfo = new BRMFaceRepositoryGetRepositorys.RequestData.SearchInfo();
        // A null or empty key is normalised to an empty string, so the request always carries a
        // non-null search field.
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        searchInfo.searchKey = searchKey;
        // The endpoint path is passed as both of the first two arguments, and null as the last
        // argument, as in every CivilImpl call in this class.
        BRMFaceRepositoryGetRepositorys.Response response =
                CivilImpl.getInstance().bRMFaceRepositoryGetRepositorys(URI_FACE_GET_REPOSITORYS, URI_FACE_GET_REPOSITORYS, token, searchInfo, pageInfo,
                        null);
        // Only code 200 counts as success. A null response or any other code raises
        // BusinessException(1) rather than returning an empty list, so callers can tell a failure
        // from an empty result.
        if (response == null || response.getCode() != 200) {
            throw new BusinessException(1);
        } else {
            List<FaceRepositoryInfo> repositoryInfos = new ArrayList<>();
            // A successful reply with no data object or no page list yields an empty list.
            if (response.data == null || response.data.pageData == null) {
                return repositoryInfos;
            }
            // Each page element becomes a FaceRepositoryInfo. thumbIcons feeds the cover URLs,
            // facePersonCount the count, and memo the description.
            for (BRMFaceRepositoryGetRepositorys.ResponseData.PageDataElement pageDataElement : response.data.pageData) {
                FaceRepositoryInfo repositoryInfo = new FaceRepositoryInfo();
                repositoryInfo.setId(pageDataElement.id);
                repositoryInfo.setName(pageDataElement.name);
                repositoryInfo.setCoverUrls(pageDataElement.thumbIcons);
                repositoryInfo.setCounts(pageDataElement.facePersonCount);
                repositoryInfo.setDescription(pageDataElement.memo);
                repositoryInfo.setColor(pageDataElement.color);
                repositoryInfo.setColorName(pageDataElement.colorName);
                repositoryInfos.add(repositoryInfo);
            }
            return repositoryInfos;
        }

    }

    /**
     * Lists the persons of repository queryId one page at a time. The page number sent is
     * startIndex + 1, so startIndex 0 requests page "1" and startIndex 2 requests page "3". key
     * goes in the argument position where queryFaceRepositories passes its token.
     */
    @Override
    public List<FacePersonInfo> queryFaceRepositoryPersons(String queryId, String key, String searchKey,
                                                           int startIndex, int count) throws BusinessException {
        BRMFacePersonGetPersons.RequestData.PageInfo pageInfo = new BRMFacePersonGetPersons.RequestData.PageInfo();
        pageInfo.pageNo = String.valueOf(startIndex + 1);
        pageInfo.pageSize = String.valueOf(count);
        String url = String.format(URI_FACE_GET_REPOSITORYS_PERSONS, queryId);
        BRMFacePersonGetPersons.RequestData.SearchInfo search = new BRMFacePersonGetPersons.RequestData.SearchInfo();
        // The order info is sent with none of its fields set.
        BRMFacePersonGetPersons.RequestData.OrderInfo orderInfo = new BRMFacePersonGetPersons.RequestData.OrderInfo();
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        search.searchKey = searchKey;
        BRMFacePersonGetPersons.Response response = CivilImpl.getInstance().bRMFacePersonGetPersons(url, url, key,
                search, pageInfo, orderInfo, null);
        if (response == null || response.getCode() != 200) {
            throw new BusinessException(1);
        } else {
            List<FacePersonInfo> personInfos = new ArrayList<>();
            if (response.data == null || response.data.pageData == null) {
                return personInfos;
            }
            for (BRMFacePersonGetPersons.ResponseData.PageDataElement pageDataElem : response.data.pageData) {
                FacePersonInfo personInfo = new FacePersonInfo();
                personInfo.setBirthday(pageDataElem.birthday);
                personInfo.setName(pageDataElem.name);
                personInfo.setGender(pageDataElem.gender);
                personInfo.setId(pageDataElem.id);
                // The regex "\\\\" matches a single backslash, so an imageUrl like a\b\c.jpg is
                // stored as a/b/c.jpg. The same conversion is applied in getFacePersonDetail and
                // to the URLs returned by add and update.
                personInfo.setImageUrl(pageDataElem.imageUrl.replaceAll("\\\\", "/"));
                personInfo.setNationality(pageDataElem.nationality);
                personInfo.setPersonId(pageDataElem.personId);
                personInfo.setPersonTypeId(pageDataElem.personTypeId);
                personInfo.setPersonTypeName(pageDataElem.personTypeName);
                personInfo.setRepositoryId(pageDataElem.repositoryId);
                personInfo.setRepositoryName(pageDataElem.repositoryName);
                personInfo.setMemo(pageDataElem.memo);
                personInfos.add(personInfo);
            }
            return personInfos;
        }
    }

    /**
     * Builds the repository/person path from both ids. The method either returns true or throws
     * BusinessException(1); it never returns false.
     */
    @Override
    public boolean deleteFacePerson(String queryId, String id, String key) throws BusinessException {
        String url = String.format(URI_DELETE_FACE_PERSON, queryId, id);
        BRMFacePersonDeletePerson.Response response = CivilImpl.getInstance().bRMFacePersonDeletePerson(url, url, key, null);
        if (response == null || response.getCode() != 200) {
            throw new BusinessException(1);
        } else {
            return true;
        }
    }

    /**
     * Sends the fields of info, including its id and image data, to the person path of repository
     * queryId. On success it returns the stored face URL: splitPersonUrl first picks the entry for
     * the current server, then backslashes become forward slashes. info itself is not modified
     * here.
     */
    @Override
    public String updateFacePerson(String queryId, String key, FacePersonInfo info) throws BusinessException {
        String url = String.format(URI_UPDATE_FACE_PERSON, queryId);
        BRMFacePersonUpdatePerson.Response response = CivilImpl.getInstance().bRMFacePersonUpdatePerson(url, url, key, info.getId(), info.getName(), info.getPersonId(),
                info.getGender(), info.getBirthday(), info.getNationality(), info.getImageData(), info.getPersonTypeId(), info.getMemo(), info.getRepositoryId(), null);
        if (response == null || response.getCode() != 200) {
            throw new BusinessException(1);
        } else {
            return splitPersonUrl(response.data.faceUrl).replaceAll("\\\\", "/");
        }
    }

    /**
     * Creates a person from info in repository queryId. Unlike update, no id is sent. The
     * server-assigned id is returned, and that id and the resolved face URL are also written back
     * into the caller's info object.
     */
    @Override
    public String addFacePerson(String queryId, String key, FacePersonInfo info) throws BusinessException {
        String url = String.format(URI_ADD_FACE_PERSON, queryId);
        BRMFacePersonAddPerson.Response response = CivilImpl.getInstance().bRMFacePersonAddPerson(url, url, key, info.getName(), info.getPersonId(), info.getGender(),
                info.getBirthday(), info.getNationality(), info.getImageData(), info.getPersonTypeId(), info.getMemo(), info.getRepositoryId(), null);
        if (response == null || response.getCode() != 200) {
            throw new BusinessException(1);
        } else {
            info.setId(response.data.id);
            info.setImageUrl(splitPersonUrl(response.data.faceUrl).replaceAll("\\\\", "/"));
            return response.data.id;
        }
    }

    /**
     * Fetches the person types, with no paging or search sent. A null data object gives an empty
     * list; otherwise its results list is iterated.
     */
    @Override
    public List<FacePersonType> getFacePersonTypes(String key) throws BusinessException {
        BRMFacePersonTypeGetPersonType.Response response =
                CivilImpl.getInstance().bRMFacePersonTypeGetPersonType(URI_GET_FACE_PERSON_TYPE, URI_GET_FACE_PERSON_TYPE, key, null);
        if (response == null || response.getCode() != 200) {
            throw new BusinessException(1);
        } else {
            List<FacePersonType> types = new ArrayList<>();
            if (response.data == null) {
                return types;
            }
            for (BRMFacePersonTypeGetPersonType.ResponseData.ResultsElement element : response.data.results) {
                FacePersonType facePersonType = new FacePersonType();
                facePersonType.setPersonTypeId(element.personTypeId);
                facePersonType.setPersonTypeName(element.personTypeName);
                types.add(facePersonType);
            }
            return types;
        }

    }

    /**
     * Fetches one person by repository id r_id and person id p_id, using the same path template as
     * deleteFacePerson. Failure raises BusinessException(24) instead of code 1. A successful reply
     * without data returns null, so callers must handle both outcomes.
     */
    @Override
    public FacePersonInfo getFacePersonDetail(String r_id, String p_id) throws BusinessException {
        String url = String.format(URI_DELETE_FACE_PERSON, r_id, p_id);
        BRMFacePersonGetPerson.Response response = CivilImpl.getInstance().bRMFacePersonGetPerson(url, url, "zh", null);
        if (response == null || response.getCode() != 200) {
            throw new BusinessException(24);
        } else {
            // Fields are copied as in queryFaceRepositoryPersons, including the backslash-to-slash
            // conversion of imageUrl.
            BRMFacePersonGetPerson.ResponseData pageDataElem = response.data;
            if (pageDataElem != null) {
                FacePersonInfo personInfo = new FacePersonInfo();
                personInfo.setBirthday(pageDataElem.birthday);
                personInfo.setName(pageDataElem.name);
                personInfo.setGender(pageDataElem.gender);
                personInfo.setId(pageDataElem.id);
                personInfo.setImageUrl(pageDataElem.imageUrl.replaceAll("\\\\", "/"));
                personInfo.setNationality(pageDataElem.nationality);
                personInfo.setPersonId(pageDataElem.personId);
                personInfo.setPersonTypeId(pageDataElem.personTypeId);
                personInfo.setPersonTypeName(pageDataElem.personTypeName);
                personInfo.setRepositoryId(pageDataElem.repositoryId);
                personInfo.setRepositoryName(pageDataElem.repositoryName);
                personInfo.setMemo(pageDataElem.memo);
                return personInfo;
            }
            return null;
        }
    }

    /**
     * Searches stored persons by attribute filters, passing every filter value as given. The
     * CivilImpl argument order differs from this method's parameter order: transferType and
     * channelIds come first, and key comes after the repository codes.
     */
    @Override
    public List<FacePersonInfo> queryFacePersonsByFeature(String key, String gender, List<String> repositorIndexCodes,
                                                          String beginAge, String endAge, String channelIds,
                                                          String glasses, String emotion, String page, String transferType)
            throws BusinessException {
        BRMFaceRepositoryGetByFeature.Response response = CivilImpl.getInstance().bRMFaceRepositoryGetByFeature(URL_QUERY_FACE_BY_FEATURE_EXPRESS,
                URL_QUERY_FACE_BY_FEATURE_EXPRESS,
                transferType,
                channelIds,
                repositorIndexCodes,
                key,
                emotion,
                gender,
                beginAge,
                endAge,
                page,
                glasses,
                null);
        List<FacePersonInfo> faceList = new ArrayList<FacePersonInfo>();
        BRMFaceRepositoryGetByFeature.ResponseData.PageDataElement pageDataElement;
        FacePersonInfo facePerson = null;
        // A missing response, non-200 code, or missing data or page list raises BusinessException.
        if (response == null || response.getCode() != 200 || response.data == null
                || response.data.pageData == null) {
            throw new BusinessException(1);
        }
        // Each page element is copied field by field. imageUrl is stored unchanged, without the
        // backslash conversion done in the repository listing, and similarity is left unset.
        for (int i = 0; i < response.data.pageData.size(); i++) {
            facePerson = new FacePersonInfo();
            pageDataElement = response.data.pageData.get(i);
            facePerson.setNationality(pageDataElement.nationality);
            facePerson.setRepositoryId(pageDataElement.repositoryId);
            facePerson.setId(pageDataElement.id);
            facePerson.setGender(pageDataElement.gender);
            facePerson.setPersonId(pageDataElement.personId);
            facePerson.setPersonTypeName(pageDataElement.personTypeName);
            facePerson.setPersonTypeId(pageDataElement.personTypeId);
            facePerson.setBirthday(pageDataElement.birthday);
            facePerson.setRepositoryName(pageDataElement.repositoryName);
            facePerson.setImageUrl(pageDataElement.imageUrl);
            facePerson.setName(pageDataElement.name);
            facePerson.setMemo(pageDataElement.memo);
            faceList.add(facePerson);
        }
        return faceList;
    }

    /**
     * Feature search over snapshot records. Every filter comes from searchInfo, read partly
     * through public fields (locale, gender, page, pageSize) and partly through getters. An empty
     * page list gives an empty result.
     */
    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo searchInfo) throws BusinessException {
        BRMFaceRecordGetByFeature.Response response = CivilImpl.getInstance().bRMFaceRecordGetByFeature(
                URL_QUERY_RECORD_FACE_BY_FEATURE_EXPRESS,
                URL_QUERY_RECORD_FACE_BY_FEATURE_EXPRESS,
                searchInfo.locale,
                searchInfo.getChannelIds(),
                searchInfo.getBeginTime(),
                searchInfo.getEndTime(),
                searchInfo.getBeginAge(),
                searchInfo.getEndAge(),
                searchInfo.gender,
                searchInfo.getGlasses(),
                searchInfo.getEmotion(),
                searchInfo.page,
                searchInfo.pageSize,
                null);
        List<SnapFaceInfo> snapFaceInfoList = new ArrayList<SnapFaceInfo>();
        BRMFaceRecordGetByFeature.ResponseData.PageDataElement pageDataElement;
        SnapFaceInfo snapFaceInfo = null;
        // As in the repository feature search, status and missing data raise BusinessException.
        if (response == null || response.getCode() != 200 || response.data == null
                || response.data.pageData == null) {
            throw new BusinessException(1);
        }
        // Each element becomes a SnapFaceInfo. pictureUrl becomes the image URL and faceImageUrl
        // the face image URL, both stored unchanged.
        for (int i = 0; i < response.data.pageData.size(); i++) {
            snapFaceInfo = new SnapFaceInfo();
            pageDataElement = response.data.pageData.get(i);
            snapFaceInfo.setEmotion(pageDataElement.emotion);
            snapFaceInfo.setImgUrl(pageDataElement.pictureUrl);
            snapFaceInfo.setBeginTime(pageDataElement.beginTime);
            snapFaceInfo.setId(pageDataElement.id);
            snapFaceInfo.setGender(pageDataElement.gender);
            snapFaceInfo.setAge(pageDataElement.age);
            snapFaceInfo.setGlasses(pageDataElement.glasses);
            snapFaceInfo.setEye(pageDataElement.eye);
            snapFaceInfo.setChannelName(pageDataElement.channelName);
            snapFaceInfo.setMask(pageDataElement.mask);
            snapFaceInfo.setMouth(pageDataElement.mouth);
            snapFaceInfo.setFaceImgUrl(pageDataElement.faceImageUrl);
            snapFaceInfo.setChannelId(pageDataElement.channelId);
            snapFaceInfo.setFringe(pageDataElement.fringe);
            snapFaceInfo.setBeard(pageDataElement.beard);
            snapFaceInfoList.add(snapFaceInfo);
        }
        return snapFaceInfoList;
    }

    /**
     * Searches stored persons by picture. imgData is the image payload, and percent, page and
     * pageSize are passed through unchanged. pageSize is placed before page in the CivilImpl call.
     */
    @Override
    public List<FacePersonInfo> queryFacePersonsByPicture(String repositorIndexCodes,
                                                          String percent,
                                                          String imgData,
                                                          String page,
                                                          String pageSize,
                                                          String transferType) throws BusinessException {
        BRMFaceRepositoryGetByPicture.Response response = CivilImpl.getInstance().bRMFaceRepositoryGetByPicture(
                URL_QUERY_FACE_BY_PIC_EXPRESS,
                URL_QUERY_FACE_BY_PIC_EXPRESS,
                transferType,
                imgData,
                repositorIndexCodes,
                percent,
                pageSize,
                page,
                null);
        List<FacePersonInfo> faceList = new ArrayList<FacePersonInfo>();
        BRMFaceRepositoryGetByPicture.ResponseData.PageDataElement pageDataElement;
        FacePersonInfo facePerson = null;
        // Only a missing data object is rejected here, with code 3000; the response code is not
        // examined, unlike in the feature searches.
        if (response.data == null) {
            throw new BusinessException(3000);
        }
        for (int i = 0; i < response.data.pageData.size(); i++) {
            facePerson = new FacePersonInfo();
            pageDataElement = response.data.pageData.get(i);
            facePerson.setNationality(pageDataElement.nationality);
            facePerson.setRepositoryId(pageDataElement.repositoryId);
            // Unlike the feature search, each result carries the similarity value from the reply.
            facePerson.setSimilarity(pageDataElement.similarity);
            facePerson.setId(pageDataElement.id);
            facePerson.setGender(pageDataElement.gender);
            facePerson.setPersonId(pageDataElement.personId);
            facePerson.setPersonTypeName(pageDataElement.personTypeName);
            facePerson.setPersonTypeId(pageDataElement.personTypeId);
            facePerson.setBirthday(pageDataElement.birthday);
            facePerson.setRepositoryName(pageDataElement.repositoryName);
            facePerson.setImageUrl(pageDataElement.imageUrl);
            facePerson.setName(pageDataElement.name);
            facePerson.setMemo(pageDataElement.memo);
            facePerson.setPersonId(pageDataElement.personId);
            faceList.add(facePerson);
        }
        return faceList;
    }

    /**
     * Picture search over snapshot records. Every input is read from recordSearchInfo through
     * getters, except locale, which is read as a field.
     */
    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo recordSearchInfo) throws BusinessException {
        BRMFaceRecordGetByPicture.Response response = CivilImpl.getInstance().bRMFaceRecordGetByPicture(
                URL_QUERY_RECORD_FACE_BY_PIC_EXPRESS,
                URL_QUERY_RECORD_FACE_BY_PIC_EXPRESS,
                recordSearchInfo.locale,
                recordSearchInfo.getChannelIds(),
                recordSearchInfo.getImageData(),
                recordSearchInfo.getSimilarity(),
                recordSearchInfo.getBeginTime(),
                recordSearchInfo.getEndTime(),
                recordSearchInfo.getPage(),
                recordSearchInfo.getPageSize(),
                "",
                "",
                null);
        // A reply without data returns null rather than an empty list or an exception, so callers
        // must check for null. The response code is not examined.
        if (response.data == null) {
            return null;
        }
        List<SnapFaceInfo> snapFaceInfoList = new ArrayList<SnapFaceInfo>();
        BRMFaceRecordGetByPicture.ResponseData.PageDataElement pageDataElement;
        SnapFaceInfo snapFaceInfo = null;
        for (int i = 0; i < response.data.pageData.size(); i++) {
            snapFaceInfo = new SnapFaceInfo();
            pageDataElement = response.data.pageData.get(i);
            snapFaceInfo.setEmotion(pageDataElement.emotion);
            snapFaceInfo.setImgUrl(pageDataElement.pictureUrl);
            snapFaceInfo.setBeginTime(pageDataElement.beginTime);
            // The mapping matches querySnapFacePersonsByFeature, plus the similarity value of each
            // match.
            snapFaceInfo.setSimilarity(pageDataElement.similarity);
            snapFaceInfo.setId(pageDataElement.id);
            snapFaceInfo.setGender(pageDataElement.gender);
            snapFaceInfo.setAge(pageDataElement.age);
            snapFaceInfo.setGlasses(pageDataElement.glasses);
            snapFaceInfo.setEye(pageDataElement.eye);
            snapFaceInfo.setChannelName(pageDataElement.channelName);
            snapFaceInfo.setMask(pageDataElement.mask);
            snapFaceInfo.setMouth(pageDataElement.mouth);
            snapFaceInfo.setFaceImgUrl(pageDataElement.faceImageUrl);
            snapFaceInfo.setChannelId(pageDataElement.channelId);
            snapFaceInfo.setFringe(pageDataElement.fringe);
            snapFaceInfo.setBeard(pageDataElement.beard);
            snapFaceInfoList.add(snapFaceInfo);
        }
        return snapFaceInfoList;
    }

    /**
     * 人脸库集群服务的人脸数据路径取自于同级别的服务节点中
     */
    private String splitPersonUrl(String urlStr) {
        // urlStr may hold several URLs joined by '|'. A string without '|' is returned unchanged.
        if (urlStr.contains("|")) {
            // split takes a regex, so the bar is escaped; unescaped, '|' would be read as an empty
            // alternation.
            String[] split = urlStr.split("\\|");
            // The server IP comes from the shared client's environment info and is read again on
            // every call, so it always reflects the current client state.
            String ip = CivilClient.instance().getEnvInfo().getServerIp();
            // The first part that contains the IP as a substring wins. For example, with
            // "A/face.jpg|B/face.jpg" where only B contains the server IP, the second part is
            // returned. If no part matches, the whole joined string falls through to the return
            // below.
            for (String url : split) {
                if (url.contains(ip)) {
                    return url;
                }
            }
        }
        return urlStr;
    }
}
