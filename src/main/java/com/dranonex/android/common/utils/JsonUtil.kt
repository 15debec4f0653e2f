/*
 * Prints a UserResponse serialized to JSON with fastjson to standard output.
 */
package com.dranonex.android.common.utils

import com.alibaba.fastjson.JSONObject
import com.dranonex.android.common.api.UserResponse

class JsonUtil {
    fun toJson(user: UserResponse){


        System.out.print("json test " + JSONObject.toJSONString(user));
    }

}
