package com.android.business.civileexp;

import com.android.business.client.civileexp.CivilClient;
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
import com.telberen.client.api.BRM.User.BRMUserGetMenuRights;
import com.telberen.client.api.BRM.User.BRMUserGetRightUsers;
import com.telberen.client.api.BRM.User.BRMUserGetUsers;

import java.util.List;
import java.util.Map;

/**
 * Thin adapter from CivilInterface to the shared CivilClient singleton. Each operation builds a
 * fresh request object, copies the arguments into its data block unchanged, attaches the caller's
 * header map, and returns the client's result cast to the matching Response type. Nothing here
 * validates, defaults or trims arguments, so nulls and empty strings reach the request as given.
 * Most operations come in pairs: the overload taking an int timeout calls requestWithTimeOut, and
 * the one without it calls request. Both build the same request, so a field added to one must be
 * added to its twin. BusinessException is not caught here and reaches the caller from the client.
 */
public class CivilImpl implements CivilInterface {

    @Override
    public BRMFacePersonAddPerson.Response bRMFacePersonAddPerson(
        String uri, String optional, String locale, String name, String personId, String gender, String birthday, String nationality, String faceImageData, String personTypeId, String memo, String repositoryId, 
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        // A new request object is made on every call, so no request state is shared between calls
        // or threads in this class.
        BRMFacePersonAddPerson request = new BRMFacePersonAddPerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.name = name;
        request.data.personId = personId;
        request.data.gender = gender;
        request.data.birthday = birthday;
        request.data.nationality = nationality;
        request.data.faceImageData = faceImageData;
        request.data.personTypeId = personTypeId;
        request.data.memo = memo;
        request.data.repositoryId = repositoryId;
        // The header map is attached last, after the body fields. The same map object is handed
        // on, so entries added to it later can still affect this request.
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // This is the only person-adding entry point in this class and it has no timeout overload,
        // so it always goes through the client's plain request path. The cast assumes the shared
        // client returns the response type paired with this request. A non-null object of another
        // type throws ClassCastException here, while null passes through the cast unchanged.
        return (BRMFacePersonAddPerson.Response)CivilClient.instance().request(request);
    }


    @Override
    public BRMFacePersonDeletePerson.Response bRMFacePersonDeletePerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Only optional and locale go into the body, so the URI alone must say which person to
        // delete. The caller builds that URI, and nothing here checks it.
        BRMFacePersonDeletePerson request = new BRMFacePersonDeletePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // The timeout is handed unchanged to requestWithTimeOut; this class does not check whether
        // it is zero or negative.
        return (BRMFacePersonDeletePerson.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFacePersonDeletePerson.Response bRMFacePersonDeletePerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonDeletePerson request = new BRMFacePersonDeletePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // This is the same as the overload above, except that it uses the client's default request
        // path with no explicit timeout.
        return (BRMFacePersonDeletePerson.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFacePersonGetPerson.Response bRMFacePersonGetPerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // As with delete, the target person is chosen only by the URI. The body carries nothing
        // but optional and locale.
        BRMFacePersonGetPerson request = new BRMFacePersonGetPerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonGetPerson.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFacePersonGetPerson.Response bRMFacePersonGetPerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonGetPerson request = new BRMFacePersonGetPerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonGetPerson.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFacePersonGetPersons.Response bRMFacePersonGetPersons(
        String uri, String optional, String locale, BRMFacePersonGetPersons.RequestData.SearchInfo searchInfo, BRMFacePersonGetPersons.RequestData.PageInfo pageInfo, BRMFacePersonGetPersons.RequestData.OrderInfo orderInfo,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFacePersonGetPersons request = new BRMFacePersonGetPersons();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        // searchInfo, pageInfo and orderInfo are nested request-data objects stored by reference.
        // Null values are passed on as they are.
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        request.data.orderInfo = orderInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonGetPersons.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFacePersonGetPersons.Response bRMFacePersonGetPersons(
        String uri, String optional, String locale, BRMFacePersonGetPersons.RequestData.SearchInfo searchInfo, BRMFacePersonGetPersons.RequestData.PageInfo pageInfo, BRMFacePersonGetPersons.RequestData.OrderInfo orderInfo,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonGetPersons request = new BRMFacePersonGetPersons();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        request.data.orderInfo = orderInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonGetPersons.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFacePersonUpdatePerson.Response bRMFacePersonUpdatePerson(
        String uri, String optional, String locale, String id, String name, String personId, String gender, String birthday, String nationality, String faceImageData, String personTypeId, String memo, String repositoryId,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFacePersonUpdatePerson request = new BRMFacePersonUpdatePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        // Unlike add, update also sends id, so the record is chosen both by this id and by the
        // URI. Passing null leaves the field null; this method does not reject it.
        request.data.id = id;
        request.data.name = name;
        request.data.personId = personId;
        request.data.gender = gender;
        request.data.birthday = birthday;
        request.data.nationality = nationality;
        request.data.faceImageData = faceImageData;
        request.data.personTypeId = personTypeId;
        request.data.memo = memo;
        request.data.repositoryId = repositoryId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonUpdatePerson.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFacePersonUpdatePerson.Response bRMFacePersonUpdatePerson(
        String uri, String optional, String locale, String id, String name, String personId, String gender, String birthday, String nationality, String faceImageData, String personTypeId, String memo, String repositoryId,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonUpdatePerson request = new BRMFacePersonUpdatePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.id = id;
        request.data.name = name;
        request.data.personId = personId;
        request.data.gender = gender;
        request.data.birthday = birthday;
        request.data.nationality = nationality;
        request.data.faceImageData = faceImageData;
        request.data.personTypeId = personTypeId;
        request.data.memo = memo;
        request.data.repositoryId = repositoryId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonUpdatePerson.Response)CivilClient.instance().request(request);
    }


    @Override
    public BRMFacePersonTypeGetPersonType.Response bRMFacePersonTypeGetPersonType(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFacePersonTypeGetPersonType request = new BRMFacePersonTypeGetPersonType();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonTypeGetPersonType.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFacePersonTypeGetPersonType.Response bRMFacePersonTypeGetPersonType(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonTypeGetPersonType request = new BRMFacePersonTypeGetPersonType();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFacePersonTypeGetPersonType.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFaceRecordGetByFeature.Response bRMFaceRecordGetByFeature(
        String uri, String optional, String locale, List<String> channelIds, String beginTime, String endTime, String beginAge, String endAge, String gender, String glasses, String emotion, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFaceRecordGetByFeature request = new BRMFaceRecordGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        // The list is stored by reference, so changes the caller makes to it before the request is
        // sent become part of the request. Age, page and pageSize travel as strings, so no numeric
        // range is checked on this side.
        request.data.channelIds = channelIds;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        request.data.gender = gender;
        request.data.glasses = glasses;
        request.data.emotion = emotion;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRecordGetByFeature.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFaceRecordGetByFeature.Response bRMFaceRecordGetByFeature(
        String uri, String optional, String locale, List<String> channelIds, String beginTime, String endTime, String beginAge, String endAge, String gender, String glasses, String emotion, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRecordGetByFeature request = new BRMFaceRecordGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.channelIds = channelIds;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        request.data.gender = gender;
        request.data.glasses = glasses;
        request.data.emotion = emotion;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRecordGetByFeature.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFaceRecordGetByPicture.Response bRMFaceRecordGetByPicture(
        String uri, String optional, String locale, List<String> channelIds, String imageData, String similarity, String beginTime, String endTime, String page, String pageSize, String orderType, String direction,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFaceRecordGetByPicture request = new BRMFaceRecordGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        // Similarity, page and pageSize are strings passed through as given; any parsing or range
        // check happens past this class.
        request.data.channelIds = channelIds;
        request.data.imageData = imageData;
        request.data.similarity = similarity;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.data.orderType = orderType;
        request.data.direction = direction;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRecordGetByPicture.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFaceRecordGetByPicture.Response bRMFaceRecordGetByPicture(
        String uri, String optional, String locale, List<String> channelIds, String imageData, String similarity, String beginTime, String endTime, String page, String pageSize, String orderType, String direction,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRecordGetByPicture request = new BRMFaceRecordGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.channelIds = channelIds;
        request.data.imageData = imageData;
        request.data.similarity = similarity;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.data.orderType = orderType;
        request.data.direction = direction;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRecordGetByPicture.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFaceRepositoryGetByFeature.Response bRMFaceRepositoryGetByFeature(
        String uri, String optional, String locale, String repositoryId, List<String> personTypeIds, String personName, String personId, String beginAge, String endAge, String gender, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFaceRepositoryGetByFeature request = new BRMFaceRepositoryGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        // The personTypeIds list is stored by reference, not copied, so the caller should leave it
        // unchanged until the call returns.
        request.data.personTypeIds = personTypeIds;
        request.data.personName = personName;
        request.data.personId = personId;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        request.data.gender = gender;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRepositoryGetByFeature.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFaceRepositoryGetByFeature.Response bRMFaceRepositoryGetByFeature(
        String uri, String optional, String locale, String repositoryId, List<String> personTypeIds, String personName, String personId, String beginAge, String endAge, String gender, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRepositoryGetByFeature request = new BRMFaceRepositoryGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        request.data.personTypeIds = personTypeIds;
        request.data.personName = personName;
        request.data.personId = personId;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        request.data.gender = gender;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRepositoryGetByFeature.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFaceRepositoryGetByPicture.Response bRMFaceRepositoryGetByPicture(
        String uri, String optional, String locale, String repositoryId, String imageData, String similarity, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFaceRepositoryGetByPicture request = new BRMFaceRepositoryGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        request.data.imageData = imageData;
        request.data.similarity = similarity;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRepositoryGetByPicture.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFaceRepositoryGetByPicture.Response bRMFaceRepositoryGetByPicture(
        String uri, String optional, String locale, String repositoryId, String imageData, String similarity, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRepositoryGetByPicture request = new BRMFaceRepositoryGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        request.data.imageData = imageData;
        request.data.similarity = similarity;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRepositoryGetByPicture.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMFaceRepositoryGetRepositorys.Response bRMFaceRepositoryGetRepositorys(
        String uri, String optional, String locale, BRMFaceRepositoryGetRepositorys.RequestData.SearchInfo searchInfo, BRMFaceRepositoryGetRepositorys.RequestData.PageInfo pageInfo,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMFaceRepositoryGetRepositorys request = new BRMFaceRepositoryGetRepositorys();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        // searchInfo and pageInfo are stored by reference with no copy, like the person list
        // query.
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRepositoryGetRepositorys.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMFaceRepositoryGetRepositorys.Response bRMFaceRepositoryGetRepositorys(
        String uri, String optional, String locale, BRMFaceRepositoryGetRepositorys.RequestData.SearchInfo searchInfo, BRMFaceRepositoryGetRepositorys.RequestData.PageInfo pageInfo,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRepositoryGetRepositorys request = new BRMFaceRepositoryGetRepositorys();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMFaceRepositoryGetRepositorys.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMUserGetMenuRights.Response bRMUserGetMenuRights(
        String uri, String optional, String menuType,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMUserGetMenuRights request = new BRMUserGetMenuRights();
        request.setUri(uri);
        request.data.optional = optional;
        // This request has no locale field; menuType is the only filter besides optional.
        request.data.menuType = menuType;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMUserGetMenuRights.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMUserGetMenuRights.Response bRMUserGetMenuRights(
        String uri, String optional, String menuType,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMUserGetMenuRights request = new BRMUserGetMenuRights();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.menuType = menuType;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMUserGetMenuRights.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMUserGetRightUsers.Response bRMUserGetRightUsers(
        String uri, String optional, String resourceId,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMUserGetRightUsers request = new BRMUserGetRightUsers();
        request.setUri(uri);
        request.data.optional = optional;
        // resourceId is passed through as given, with no locale.
        request.data.resourceId = resourceId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMUserGetRightUsers.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMUserGetRightUsers.Response bRMUserGetRightUsers(
        String uri, String optional, String resourceId,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMUserGetRightUsers request = new BRMUserGetRightUsers();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.resourceId = resourceId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMUserGetRightUsers.Response)CivilClient.instance().request(request);
    }

    @Override
    public BRMUserGetUsers.Response bRMUserGetUsers(
        String uri, String optional,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        BRMUserGetUsers request = new BRMUserGetUsers();
        request.setUri(uri);
        // This call's body carries only the optional field, so any filtering has to come from the
        // URI or the headers.
        request.data.optional = optional;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMUserGetUsers.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    @Override
    public BRMUserGetUsers.Response bRMUserGetUsers(
        String uri, String optional,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMUserGetUsers request = new BRMUserGetUsers();
        request.setUri(uri);
        request.data.optional = optional;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        return (BRMUserGetUsers.Response)CivilClient.instance().request(request);
    }

}
