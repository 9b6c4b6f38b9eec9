/*
 * Gson type token that keeps the List<CoachTicket> element type for parsing despite erasure.
 */
package com.syvezo.coach;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CoachTicketListType extends TypeToken<List<CoachTicket>> {
}
