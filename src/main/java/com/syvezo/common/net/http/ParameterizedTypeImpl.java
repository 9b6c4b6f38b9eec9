/*
 * Describes the generic type BaseRestResponse<T> at runtime for one given T, with no owner type,
 * so the JSON parser can build the wrapper with a typed result.
 */
package com.syvezo.common.net.http;

import com.syvezo.common.net.http.model.BaseRestResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parameterized Type implemention
 */
class ParameterizedTypeImpl implements ParameterizedType {

	private Type actualType;

	ParameterizedTypeImpl(Type type) {
		actualType = type;
	}

	@Override
	public Type[] getActualTypeArguments() {
		return new Type[] { actualType };
	}

	@Override
	public Type getOwnerType() {
		return null;
	}

	@Override
	public Type getRawType() {
		return BaseRestResponse.class;
	}
}
