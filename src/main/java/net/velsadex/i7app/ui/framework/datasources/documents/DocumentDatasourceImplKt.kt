@file:JvmName("DocumentDatasourceImplKt")

package net.velsadex.i7app.ui.framework.datasources.documents

/**
 * Número máximo de documentos que se guardarán en la base de datos.
 */
const val MAX_DOCUMENTS = 50
