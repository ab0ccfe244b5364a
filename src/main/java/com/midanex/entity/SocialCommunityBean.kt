/*
 * Holds a response envelope of status code, message and timestamp around one community record,
 * which nests its members and ranking entries as lists.
 */
package com.midanex.entity

/**
 * No property has a default, so every field must be passed when constructing it.
 */
data class SocialCommunityBean(
    var code: Int,
    var data: Data,
    var message: String,
    var timestamp: String
) {
    /**
     * The totals are strings kept apart from the list sizes, so they need parsing before any
     * arithmetic.
     */
    data class Data(
        var activeValue: String,
        var auditType: String,
        var communityExplain: String,
        var communityLogo: String,
        var communityName: String,
        var communitySpecies: String,
        var communityUrl: String,
        var delFlag: String,
        var id: String,
        var insertBy: String,
        var insertDate: String,
        var insertName: String,
        var memberList: List<Member>,
        var memberListTotal: String,
        var rankingLists: List<RankingLists>,
        var rankingListsTotal: String,
        var speciesId: String,
        var total: String
    ) {
        /**
         * Every property defaults to an empty string, so Kotlin also gives this class a
         * no-argument constructor.
         */
        data class Member(
            var communityId: String = "",
            var communityIdentity: String = "",
            var communityRank: String = "",
            var id: String = "",
            var insertBy: String = "",
            var insertDate: String = "",
            var insertDepartment: String = "",
            var insertName: String = "",
            var insertPhone: String = "",
            var insertPortrait: String = "",
            var insertPosition: String = "",
            var rankId: String = "",
            var rankValue: String = ""
        )

        /**
         * Pairs one ranking value with its reward URL; both are required.
         */
        data class RankingLists(
            var ranking: String,
            var rewardRankUrl: String
        )
    }
}
