package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import fu.TagItem

/** The order-boom privileges: groups of value rows and the special privilege items. */
class PrivilegeListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var groups: List<Group>? = null
        var items: List<PrivilegeItem>? = null

        class PrivilegeItem {
            var title: String? = null
            var subtitle: String? = null
            var iconUrl: String? = null
            var jumpUrl: String? = null
            var tagList: List<TagItem>? = null
            var tagTexts: List<String>? = null
        }
    }

    class Group {
        var items: List<Item>? = null

        class Item {
            var title: String? = null
            var value: String? = null
            var subtitle: String? = null
            var jumpUrl: String? = null
        }
    }
}
