/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package org.cocos2dx.javascript.service.umeng;

public interface UMengInterface {
}
