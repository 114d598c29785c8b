/*
 * Declares an empty interface with no members.
 */
package com.peltelin.driver

interface GarbageCode
