/*
 * Declares ViewMenuService as a Service that adds no members of its own.
 */
package com.evtetec.viewMenu.service

import services.Service

class ViewMenuService : Service
