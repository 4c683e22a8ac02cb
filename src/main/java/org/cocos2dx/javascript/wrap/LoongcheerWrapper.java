/*
 * SDKClass subclass with no members, so every inherited behavior applies unchanged.
 */
package org.cocos2dx.javascript.wrap;

import org.cocos2dx.javascript.service.SDKClass;

public class LoongcheerWrapper extends SDKClass {
}
