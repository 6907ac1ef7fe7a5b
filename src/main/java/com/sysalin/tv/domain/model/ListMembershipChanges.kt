/*
 * Declares ListMembershipChanges, a class with no fields or members.
 */
package com.sysalin.tv.domain.model

class ListMembershipChanges
