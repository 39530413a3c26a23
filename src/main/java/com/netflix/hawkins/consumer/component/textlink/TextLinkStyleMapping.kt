/*
 * Empty abstract base type with no members of its own, so subclasses define everything it carries.
 */
package com.netflix.hawkins.consumer.component.textlink

abstract class TextLinkStyleMapping
