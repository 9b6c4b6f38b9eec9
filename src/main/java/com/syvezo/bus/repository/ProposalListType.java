/*
 * Gson TypeToken that captures List<BusProposal>, so JSON arrays of proposals parse into typed
 * objects.
 */
package com.syvezo.bus.repository;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bus.model.BusProposal;

import java.util.List;

class ProposalListType extends TypeToken<List<BusProposal>> {
    final BusDataManager manager;

    ProposalListType(BusDataManager manager) {
        this.manager = manager;
    }
}
