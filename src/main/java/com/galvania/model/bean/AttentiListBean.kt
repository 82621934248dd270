/*
 * Declares an empty class with no properties or behavior.
 */
package com.galvania.model.bean

class AttentiListBean {

}
