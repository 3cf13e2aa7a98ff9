// Stands in for com.android.business.entity.UserInfo of the video platform's client SDK (the rest of
// that package stays out of the build): the signed-in platform user, of which only the extended
// attributes are read. The stand-in platform never signs anyone in, so no attribute is ever set.
package com.android.business.entity;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    private final Map<String, Object> extandAttributes = new HashMap<>();

    /** The extended attribute with that name, or null. */
    public Object getExtandAttributeValue(String name) {
        return extandAttributes.get(name);
    }
}
