/*
 * Gson TypeToken that captures List<BusProposalReply>, so JSON arrays of proposal replies parse
 * into typed objects.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusProposalReply;

import java.util.List;

class ProposalReplyListType extends TypeToken<List<BusProposalReply>> {
    final BusDataManager manager;

    ProposalReplyListType(BusDataManager manager) {
        this.manager = manager;
    }
}
