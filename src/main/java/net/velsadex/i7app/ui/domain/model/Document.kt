package net.velsadex.i7app.ui.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * 문서 모델
 * @property time 시간
 * @property filePath 파일 경로
 * @property workName 작업 이름
 * @property docTypeName 문서 종류 이름
 * @property docTypeCode 문서 종류 코드
 * @property sent 전송되었는지 여부
 * @property docUuid 문서 UUID
 * @property companyUuid 회사 UUID
 * @property companyCode 회사 코드
 * @property workUuid 작업 UUID
 * @property workCode 작업 코드
 */
@Serializable
@Entity(tableName = "document")
data class Document(
    val time: Long,
    val filePath: String,
    val workName: String,
    val docTypeName: String,
    val docTypeCode: String,
    val sent: Boolean = false,
    val docUuid: String = "",
    val companyUuid: String = "",
    val companyCode: String = "",
    val workUuid: String = "",
    val workCode: String = "",
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
